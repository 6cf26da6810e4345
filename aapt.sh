#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unzips each AAR that Maven copied to target/aars,
# puts its classes.jar into target/classes and its res/ beside the app's, then has Debian's aapt
# write the R classes (constant ids) and the resource package that Robolectric loads.
set -e
T=$1; C=$2; FRAMEWORK=$3
mkdir -p "$T/aar" "$T/generated-sources/r" "$C"
S=(); P=com.kotlin.dialog.library
for a in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
  if [ -f "$d/classes.jar" ]; then (cd "$C" && jar xf "$d/classes.jar" && rm -rf META-INF); fi
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
A=(); if [ -d src/main/assets ]; then A=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" "${A[@]}" --extra-packages "$P"
