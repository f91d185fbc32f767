#!/usr/bin/env bash
# Run by Maven in initialize: jetifies uCrop (it names the old support library), unpacks every AAR
# of target/aar, puts their classes into target/classes and runs aapt for R.java and the resource apk.
# $1: the class path of jetifier-processor.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r $t/aarx
for f in $t/aar/ucrop-*.aar; do
  java -cp "$1" build/Jetify.java "$f" "$f.x" && mv "$f.x" "$f"
done
res=() pkgs=()
for f in $t/aar/*.aar; do
  d=$t/aarx/$(basename "$f" .aar)
  rm -rf "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'; done
  [ -d "$d/res" ] && res+=(-S "$d/res") && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
