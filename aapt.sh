#!/usr/bin/env bash
# Build step, run by Maven from the project's root: unpacks the AARs that Maven copied to
# target/aar (their classes into target/classes, or target/test-classes for test-only ones), then
# makes R and the resource table target/resources.ap_ with aapt from src/main/res and the AARs' res.
set -euo pipefail
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
for scope in main test; do
    for aar in "$t/aar/$scope"/*.aar; do
        [ -f "$aar" ] || continue
        d="$t/aar-unpacked/$(basename "$aar" .aar)"
        [ -d "$d" ] && continue
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        out="$t/classes"; [ "$scope" = test ] && out="$t/test-classes"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        [ "$scope" = main ] && [ -d "$d/res" ] || continue
        # aapt 10 does not read the <id name="x"/> form.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
