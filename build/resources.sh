#!/usr/bin/env bash
# Links the app's and every unpacked AAR's resources with Debian's aapt (v1), puts the AARs'
# classes on the class path (target/classes) and writes Robolectric's test_config.properties.
# Usage: resources.sh TARGET_DIR (run by Maven in generate-sources, after unpack-dependencies).
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/robolectric/com/android/tools"
res_args=() pkgs=()
for a in "$T"/aars/*.aar; do
  d=${a%.aar}/
  rm -rf "$d" && unzip -qo "$a" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] || continue
  # aapt v1 rejects three forms that newer AAR resources use (shared/BUILD.md).
  find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s{<attr\b[^>]*name="android:[^>]*>}{$&=~s/\s+format="[^"]*"//r}ge' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res_args+=(-S "$d/res")
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res_args[@]}" -A "$B/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=com.lgzwhjy.wkh
PROPS
