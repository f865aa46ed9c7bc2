#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources: puts the AARs' classes on the class path
# (target/classes), compiles src/main/res with the AARs' resources through Debian's aapt into R
# classes and a resource APK, and tells Robolectric where that APK and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes/com/android/tools"
res_args=() packages=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  if [ -d "$d/res" ]; then
    # Debian's aapt reads no <id name="x"/>: write it as an item.
    { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$d/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# Packages whose code names R without importing one.
packages+=(com.caldazo.sound com.caldazo.coco com.caldazo.rainy app.sound app.sound.ui app.home app.card
  com.caldazo.coco.fragment com.caldazo.sound.fragment com.caldazo.walkr.theme com.caldazo.ads)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.apk"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$(realpath "$T")/resources.apk
android_custom_package=com.caldazo.whitenoise.relax.night.sleep
PROPS
