#!/bin/bash
# Puts the AARs' classes on the class paths, makes R and the resource package with Debian's aapt,
# and tells Robolectric where they are. Run by Maven (generate-sources) from the project folder.
set -e
T=target
unpack() { # $1 = aar folder, $2 = classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
  done
}
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
unpack $T/aar/main $T/classes
unpack $T/aar/test $T/test-classes
RES=() PKGS=()
for d in $T/aar/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 wants ids declared as items.
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g'
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
B="$(pwd)"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=main.bazar.app
PROPS
