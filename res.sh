#!/bin/bash
# Unpacks each AAR, puts its classes on the class path and has aapt make R (the app's and every
# library's) and the resource package; writes the test config that Robolectric reads.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
pkgs=()
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename $f .aar)
  [ -d $d ] || { mkdir -p $d && unzip -qo $f -d $d; }
done
for a in $T/aars/*/; do
  [ -f $a/classes.jar ] && (cd $T/classes && unzip -qo ../../$a/classes.jar -x 'META-INF/*' 2>/dev/null || true)
  for j in $a/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo ../../$j -x 'META-INF/*' 2>/dev/null || true); done
  if [ -d $a/res ] && [ -n "$(ls -A $a/res)" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml | head -1)
    pkgs+=($p)
    # AndroidX's resources clash with the support library's; its R gets the same names.
    [[ $p == androidx.* ]] || res+=(-S $a/res)
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$extra"
# The checked-in Manifest.java is the app's own copy of the class aapt writes.
rm -f $T/generated-sources/r/com/renlerix/drinker/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.renlerix.drinker
P
