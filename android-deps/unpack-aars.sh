#!/usr/bin/env bash
# Unpacks each AAR of target/aars into target/aar/<name>/ and its classes (classes.jar, libs/*.jar)
# into target/classes, so that this module's jar carries them.
set -euo pipefail
shopt -s nullglob
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes" || [ $? -eq 11 ]
  done
done
