#!/usr/bin/env bash
# Android build step, run by Maven at generate-sources (see pom.xml): unpacks the AAR libraries
# that the dependency plugin copied to target/aar and target/test-aar, puts their classes on the
# class path, and runs aapt to make the R classes and target/resources.ap_, which Robolectric reads.
set -euo pipefail
cd "$1"
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/tmp"
res=(-S src/main/res)
assets=(-A src/main/assets)
unpack() { # unpack AAR INTO: the AAR into its own folder, its jars into INTO
    local d="$t/aar-unpacked/$(basename "$1" .aar)"
    unzip -qqo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qqo "$j" -d "$2" -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
}
for aar in "$t"/aar/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/test-aar/*.aar; do
    if [ -f "$aar" ]; then unpack "$aar" "$t/test-classes"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
    --extra-packages androidx.appcompat:androidx.core:androidx.recyclerview:com.calvofen.distancedays.sharelib \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
