#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes) and makes R and the binary resources with Debian's aapt.
set -euo pipefail
T=target
mkdir -p $T/classes $T/aar-res $T/generated-sources/r
packages=()
res=()
for aar in $(find $T/aars -name '*.aar' | sort); do
  dir=$T/aar/${aar#$T/aars/}; dir=${dir%.aar}; manifest=$dir/AndroidManifest.xml
  [ -f "$manifest" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes -x 'module-info.class' 'META-INF/*.SF' 'META-INF/*.RSA' || [ $? = 11 ]; fi
  done
  # The old support library and android.arch only lend classes (arouter-api needs them).
  case "$dir" in */com/android/support/*|*/android/arch/*) continue;; esac
  [ -d "$dir/res" ] || continue
  name=${dir#$T/aar/}; copy=$T/aar-res/${name//\//_}
  if [ ! -d "$copy" ]; then
    cp -r "$dir/res" "$copy"
    # aapt 1 rejects three things that newer AARs hold; fix the copies.
    find "$copy" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' {} +
    find "$copy" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  res+=(-S "$copy")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1))
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package com.dalrotia.client --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
