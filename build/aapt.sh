#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar (main ones into target/classes, test-only
# ones into target/test-classes), links the app's resources and assets with Debian's aapt into
# target/resources.ap_ with an R for the app and each library, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=""
pkgs=""
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    case "$aar" in */test/*) [ -f "$t/aar/main/$name.aar" ] && continue; out=$t/test-classes ;; *) out=$t/classes ;; esac
    d=$t/aar/x/$name
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$out" = "$t/classes" ]; then
        [ -d "$d/res" ] && res="$res -S $d/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        pkgs="$pkgs${pkgs:+:}$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res $res -A src/main/assets -J "$t/generated-sources/r" \
    -F "$t/resources.ap_" --extra-packages "$pkgs"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.branodor.analog.digital.clock.live.wallpaper
PROPS
