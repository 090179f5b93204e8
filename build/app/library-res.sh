#!/bin/sh
# Writes the resources that Debian's aapt 1 needs beside Material's (material 1.4.0 needs ConstraintLayout's and
# CoordinatorLayout's attributes) into <output>/:
# - constraintlayout/values/values.xml: ConstraintLayout's values with the framework attributes (android:*) declared
#   without a format, as aapt 1 takes any format on them for a second definition ("has already been defined");
# - material-ids/values/ids.xml: the ids Material's layouts reference before the layout that adds them (@id/..., which
#   aapt 1 does not look ahead for);
# - core/: androidx.core's resources with android:lStar (API 31, not in aapt's framework) declared as a plain attribute
#   android_lStar, which gives R.styleable.ColorStateListItem_android_lStar, the field core's classes read.
# usage: library-res.sh <aar folder> <output folder>
set -e
aar="$1"; out="$2"
mkdir -p "$out/constraintlayout/values" "$out/material-ids/values"
rm -rf "$out/core"; cp -r "$aar/core/res" "$out/core"
sed -i 's/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/' "$out/core/values/values.xml"
sed -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/' "$aar/constraintlayout/res/values/values.xml" \
    > "$out/constraintlayout/values/values.xml"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '"@id/[A-Za-z0-9_]+"' "$aar"/material/res/layout* | sort -u | sed -E 's/"@id\/([^"]*)"/    <item type="id" name="\1"\/>/'
    echo '</resources>'
} > "$out/material-ids/values/ids.xml"
