#!/bin/bash
# Build step run by the pom (generate-sources): puts the unpacked AARs' classes on the class path,
# packages the app's and the AARs' resources with Debian's aapt (R.java for the app and for every
# library package, and the resource apk that Robolectric reads), and compiles native-lib.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# 1. Each AAR unpacked to target/aar/NAME; its classes.jar (and libs/*.jar) into target/classes, which javac and surefire both read.
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  [[ -d $dir ]] || { mkdir -p "$dir" && unzip -qo "$file" -d "$dir"; }
done
# Each AAR's classes.jar (and libs/*.jar) into target/classes, which javac and surefire both read.
for aar in "$target"/aar/*/; do
  stamp="$aar/.classes-done"
  [[ -f $stamp ]] && continue
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -x 'META-INF/*' -d "$aar/unpacked"
  done
  # The rating dialog is built on the old support library: its classes are mapped onto AndroidX.
  [[ $aar == */ratingdialog-*/ ]] && python3 "$base/build/jetify.py" "$aar/unpacked"
  [[ -d $aar/unpacked ]] && cp -r "$aar/unpacked/." "$target/classes/"
  touch "$stamp"
done

# 2. aapt. The app's res/ comes first and so wins. Library packages get their own R.java with the same ids.
resdirs=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [[ -n $pkg ]] || continue
  [[ -d $aar/res ]] && [[ -n $(ls -A "$aar/res") ]] || continue
  packages+=("$pkg")
  python3 "$base/build/mend-res.py" "$aar/res"
  resdirs+=(-S "${aar%/}/res")
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"

# 3. Where Robolectric finds the packaged resources.
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.zalremex.stockinventory
PROPS

# 4. native-lib (stubs/native-lib.c, a stand-in) for this machine, found through java.library.path.
if [[ -f $base/stubs/native-lib.c ]]; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  mkdir -p "$target/native"
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$target/native/libnative-lib.so" "$base/stubs/native-lib.c"
fi
