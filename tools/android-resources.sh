#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts the classes of every AAR on the
# class path, then makes R.java (app and library packages) and the resource APK with Debian's aapt,
# and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes/com/android/tools" "$target/src"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    # The Places SDK's Kotlin 2.4 module files are left out: the compiler here cannot read them,
    # and the app uses only its Java API.
    skip=(); case "$dir" in */places-*) skip=(-x 'META-INF/*.kotlin_module') ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # unzip exits 11 on a jar with nothing in it
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$target/classes" "${skip[@]}" || [ $? -eq 11 ]; }
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 reads neither <id name=".."/> in values files nor the API 31 attribute lStar
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' -e 's#android:lStar="[^"]*"##g' {} +
    fi
  fi
  # Views that the app never shows, whose resources aapt 1 cannot read (font, macro, redefined attrs)
  case "$dir" in */places-*|*/material-1*|*/constraintlayout-2*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/src" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=tj.teztar.partner
EOF
