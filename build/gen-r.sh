#!/usr/bin/env bash
# Unpacks the served aars, makes R and the resource package with Debian's aapt, and writes
# Robolectric's test_config.properties. Run by Maven in generate-sources.
set -euo pipefail
T=target
mkdir -p $T/classes $T/test-aar-classes $T/generated-sources/r
res=() pkgs=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  # Debian's aapt knows an id only as <item type="id">, not as the later <id> tag
  find "$d" -path '*/res/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    # androidx.core is support-compat renamed, with the same attrs, which aapt refuses twice: support-compat's res
    # stands for both
    [ "${pkgs[-1]}" = androidx.core ] || res+=(-S "$d/res")
  fi
done
for aar in $T/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/test-aar-classes
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
mkdir -p $T/test-aar-classes/com/android/tools
cat > $T/test-aar-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=org.pelrevik.eanmapp.training
PROPS
