#!/usr/bin/env bash
# Part of the Maven build (generate-sources): unpacks each AAR, puts its classes on the class path
# (in target/classes), links src/main/res with the AARs' resources through Debian's aapt into R.java
# and the resources file Robolectric loads, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
aars=$target/aars gen=$target/generated-sources/r classes=$target/classes
mkdir -p "$gen" "$classes" "$target/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}/
  [ "$d" -nt "$aar" ] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$aar"); }
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && unzip -qo "$jar")
  done
  if [ -d "$d"res ]; then
    # Debian's aapt predates the <id name="…"/> shorthand.
    { grep -rlE '<id name=' "$d"res || true; } | xargs -r sed -i -E 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g'
    res+=(-S "$d"res)
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/res.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/res.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.talvitro.readbook
PROPS
