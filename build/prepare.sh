#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs
# into <build dir, target by default>/aars (test-aars for test scope): unpacks each AAR, puts the classes of its
# classes.jar on the class path (target/classes, target/test-classes), generates R with aapt and
# writes the test_config.properties through which Robolectric finds the resources.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$root/target}
mkdir -p "$t"
exec 9>"$t/.prepare.lock" && flock 9  # builds sharing a build dir take turns
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=() pkgs=()
unpack() {  # AAR, class output folder
  local d=$t/aar/$(basename "$1" .aar)
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  [ "$2" = "$t/classes" ] || return 0
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] || return 0  # the library's code names no R
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
}
for a in "$t"/aars/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/test-aars/*.aar; do unpack "$a" "$t/test-classes"; done

(IFS=:; aapt package -f -m -J "$t/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res[@]}" --auto-add-overlay --extra-packages "${pkgs[*]}" \
  -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_")

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=co.brivedex.artine
PROPS
