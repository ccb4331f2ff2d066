#!/bin/sh
# Unpacks each library aar into target/aar/<name> and its classes into target/classes (the test-only
# androidx.test aars, which Robolectric uses, into target/test-classes), then has aapt make R (for the
# app and each library) and the resource apk that Robolectric loads.
set -e
cd target
mkdir -p classes test-classes generated-sources/r
unpack() {
  dir="${1%.aar}"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$1")")
  if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "../$dir/classes.jar"); fi
}
for aar in test-aar/*.aar; do
  unpack "$aar" test-classes
done
res=""
packages=""
for aar in aar/*.aar; do
  unpack "$aar" classes
  dir="${aar%.aar}"
  if [ -d "$dir/res" ]; then res="$res -S target/$dir/res"; fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages="${packages:+$packages:}$package"
done
cd ..
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res -A src/main/assets $res --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
