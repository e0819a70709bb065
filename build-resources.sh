#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars. Unpacks their
# classes into target/classes, links their resources and the app's with Debian's aapt2 into
# target/resources.ap_ (the ids of the committed R.java files kept), writes R.java for the
# libraries' packages and the config through which Robolectric finds the app's resources.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

libs=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
    done
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/res/$name.zip"
        libs+=(-R "$T/res/$name.zip")
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # androidx.cardview keeps its committed R.java.
    if [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
done

# One line per resource of the committed R files, so that aapt2 gives each the same id.
awk '/static final class/ { type = $5 }
     type != "styleable" && /static final int [A-Za-z0-9_]+ = [0-9]+;/ {
         name = $5; value = $7; sub(";", "", value)
         if (type == "style") gsub("_", ".", name)
         printf "com.selvera.vblinkseven:%s/%s = 0x%08x\n", type, name, value
     }' src/main/java/com/selvera/vblinkseven/R.java src/main/java/androidx/cardview/R.java \
    | sort -u > "$T/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$T/res/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${libs[@]}" -R "$T/res/app.zip" --stable-ids "$T/stable-ids.txt" -o "$T/resources.ap_" \
    --java "$T/generated-sources/r" --custom-package androidx.appcompat --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.selvera.vblinkseven
EOF
