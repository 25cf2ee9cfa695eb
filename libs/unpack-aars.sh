#!/usr/bin/env bash
# Unpacks each AAR of target/aars into target/aar/NAME, puts its classes.jar and libs/*.jar into
# target/classes (this module's jar), and makes its res/ readable by Debian's aapt:
# <id name="x"/> becomes <item type="id" name="x"/>, and <attr name="android:lStar"/> is dropped.
# Material Components comes without its res/: Debian's aapt can't read it (aapt2 macros, lStar in
# color-v31, forward @id references), and the app uses none of it; its classes compile and load.
set -euo pipefail
target=$1
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  case $name in material-*) rm -rf "$dir/res";; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar"[[:space:]]*/>||g'
  fi
done
