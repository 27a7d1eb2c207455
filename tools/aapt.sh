#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied into target/aar, puts
# their classes into target/classes, and has aapt make the R classes and the resource apk that
# Robolectric reads from the app's res/ and assets/ and each AAR's res/.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar-unpacked gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes
res=() packages=()
for aar in target/aar/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d target/classes
  fi
  if [ -d "$dir/res" ]; then
    # Debian's aapt takes no <id name="..."/> in values files
    find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -F target/resources.ap_
