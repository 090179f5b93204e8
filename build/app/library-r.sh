#!/bin/sh
# Writes an R class for each Android library whose resources aapt does not link (their AARs carry no R class, but
# their code reads R.styleable, R.attr, ... at run time): package from the AAR's manifest, fields from its R.txt.
# The ids of the library's own resources are the AAR's placeholders (0 ones become unique ids of package 0x7e), so
# such views read their defaults.
# usage: library-r.sh <aar folder> <output source folder> <AAR folders to skip (linked by aapt)>...
set -e
aar="$1"; out="$2"; shift 2
for dir in "$aar"/*/; do
    name=$(basename "$dir")
    skip=no
    for linked in "$@"; do [ "$name" = "$linked" ] && skip=yes; done
    [ $skip = yes ] && continue
    [ -s "$dir/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] || continue
    target="$out/$(echo "$pkg" | tr . /)"
    mkdir -p "$target"
    sort -k2,2 -s "$dir/R.txt" | awk -v pkg="$pkg" '
        BEGIN { print "package " pkg ";"; print ""; print "public final class R {"; type = "" }
        {
            if ($2 != type) {
                if (type != "") print "    }"
                type = $2
                print "    public static final class " type " {"
            }
            if ($1 == "int[]") {
                value = $0; sub(/^[^{]*/, "", value)
                print "        public static final int[] " $3 " = " value ";"
            } else if ($4 == "0x0" && type != "styleable") {
                # R.txt of newer AARs carries 0 for every id; a View tag key must not be 0
                printf "        public static final int %s = 0x%x;\n", $3, 2113929216 + (++placeholder)
            } else {
                print "        public static final int " $3 " = " $4 ";"
            }
        }
        END { if (type != "") print "    }"; print "}" }' > "$target/R.java"
done
