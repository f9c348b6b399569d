#!/bin/bash
# Run by exec-maven-plugin (generate-sources), after dependency:copy-dependencies put every AAR in target/aar/.
# 1. unpack each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
# 2. aapt 1: R.java for the app and for every AAR package, plus the resource APK Robolectric loads
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi; }

RES=() PKGS=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unz "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt2-only shorthand <id name="x"/> (lifecycle 2.3, savedstate 1.1) -> aapt 1 form;
    # PermissionX's own dialog (AppCompat is left out) -> the platform's parent style and tint attribute
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#g' \
      -e 's#parent="Theme.AppCompat[^"]*"#parent="@android:style/Theme.Material.Light.Dialog.Alert"#' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#app:tint=#android:tint=#g' {} +
    RES+=(-S "$d/res")
  fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
