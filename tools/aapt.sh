#!/usr/bin/env bash
# Maven's generate-sources step: puts each AAR's classes.jar into the class folders and packages
# src/main/res with every AAR's res through Debian's aapt. Argument: Maven's target folder.
set -euo pipefail
target=$1
gen=$target/generated-sources/aapt
out=$target/android
rm -rf "$gen" "$out" && mkdir -p "$gen" "$out/aar" "$target/classes" "$target/test-classes"
res_args=() packages=()
for aar in "$target"/aar/main/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know the <id name="x"/> shorthand
        find "$dir/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/aar/test/*.aar; do
    unzip -p "$aar" classes.jar > "$out/test.jar" && unzip -qo "$out/test.jar" -d "$target/test-classes" -x 'META-INF/*'
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$out/resources.ap_" -A src/main/assets
# the committed R.java is what the code compiles against
rm -f "$gen/com/bralerix/phototranslate/R.java"
