#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that pom.xml copied to target/aars (their
# classes into target/classes, Robolectric's own into target/test-classes), then packages the
# resources with Debian's aapt into target/app.ap_ and writes R.java for the app and each library
# into target/gen.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/gen" "$t/aar-x"
res_args=()
packages=()
for aar in "$t"/aars/*.aar "$t"/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    dir="$t/aar-x/$(basename "$aar" .aar)"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    classes="$t/classes"
    case "$aar" in "$t"/test-aars/*) classes="$t/test-classes" ;; esac
    if [ -f "$dir/classes.jar" ]; then
        unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d "$classes" 2>/dev/null
    fi
    [ "$classes" = "$t/classes" ] || continue
    if [ -d "$dir/res" ]; then
        # aapt v1 refuses three forms that these libraries use; a normalised copy packages fine.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name=#<item type="id" name=#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/gen" -F "$t/app.ap_" --extra-packages "$extra"
