#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into target/classes) and makes R and the
# resource table with Debian's aapt, for the app and the module packages named in $1.
set -euo pipefail
extra="$1"
out=target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-unpacked"
res_args=()
for aar in "$out"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$out/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../aar/$name.aar")
    if [ -f "$dir/classes.jar" ]; then
      (cd "$out/classes" && jar xf "../aar-unpacked/$name/classes.jar")
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    extra="$extra:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
