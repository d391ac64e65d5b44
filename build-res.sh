#!/bin/sh
# Called by Maven (generate-sources): unpacks the AAR dependencies, puts their classes on the
# class path (target/classes) and builds R and target/app.ap_ with Debian's aapt.
set -e
T=target
mkdir -p $T/classes $T/aar-x $T/gen
RES=""
PKGS=""
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name=\("[^"]*"\)\s*/>|<item type="id" name=\1/>|g' {} +
        RES="$RES -S $d/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        PKGS="$PKGS${PKGS:+:}$pkg"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res $RES -J $T/gen -F $T/app.ap_ --extra-packages "$PKGS"
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
