#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that dependency:copy-dependencies put in
# target/aar/<scope> (their classes into target/classes, or target/test-classes for test scope),
# then aapt builds target/resources.ap_ and the libraries' R classes in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
res=() pkgs=()
for aar in target/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir=target/aar-unpacked/$(basename "$aar" .aar)
  out=target/classes; [ "$scope" = test ] && out=target/test-classes
  rm -rf "$dir"; mkdir -p "$dir" "$out"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  [ "$scope" = test ] && continue
  if [ -d "$dir/res" ]; then
    # aapt1 shims: <id name="x"/> and the API 31 attribute android:lStar
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|g' {} +
    res+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx.recyclerview.R is committed as source, like the app's own R
  if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.recyclerview ]; then pkgs+=("$pkg"); fi
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -F target/resources.ap_ -J target/generated-sources/r \
  --custom-package "${pkgs[0]}" --extra-packages "$extra"
