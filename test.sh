#!/usr/bin/env bash
# Builds the mod, then has it answer three challenges
set -e
rm -rf out
javac -d out $(find src/main/java stubs -name '*.java')
passed=0
check() { # challenge, answer
	printf "$1" | java -cp out net.fabricmc.loader.api.FabricLoader zeta@2.0 alpha@1.0 > out/answer
	printf "$2" | cmp - out/answer
	passed=$((passed + 1))
}
check '\0\0011\0\5n0nce' '\0\0011\0\5n0nce\0\0051.0.0\0\0\0\2\0\5alpha\0\0031.0\0\4zeta\0\0032.0'
check '\0\0012\0\5n0nce' ''
check '' ''
echo "$passed passed, 0 failed"
