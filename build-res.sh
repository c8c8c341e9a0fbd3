#!/bin/bash
# build-res.sh - run by Maven (exec-maven-plugin, phase generate-sources) in the project root.
# Needs Debian's aapt 1:  apt-get install -y aapt android-framework-res
#  1. unpacks the AARs listed by maven-dependency-plugin in target/aar/{main,test}.txt:
#     classes.jar + libs/*.jar -> target/classes (test-only AARs -> target/test-classes)
#  2. derives the id pins from the committed R classes (every R.java under src/main/java):
#     target/aapt-pins/values/public.xml pins each committed (type, name, id) whose resource exists
#     (defined in src/main/res, or in an AAR), ids.xml declares and pins EVERY committed id name.
#     Hand-kept <public> entries in src/main/res are refused.
#  3. merges src/main/res with the AARs' res/ -> target/resources.ap_ (read by Robolectric)
#     and target/generated-sources/aapt/<pkg>/R.java for each library package whose code uses R
#  4. checks the committed R classes against aapt's table: every pinned field, every id, every
#     styleable array and index constant of a styleable that exists; fails on any difference.
#     Committed fields without a resource are counted in one line (listed in target/aapt-app-r/skipped.txt).
set -euo pipefail
export LC_ALL=C
T=target
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
RES=src/main/res
command -v "$AAPT" >/dev/null && [ -f "$FW" ] ||
  { echo "build-res.sh: needs Debian's aapt: apt-get install -y aapt android-framework-res" >&2; exit 1; }
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
committed_r=$(find src/main/java -name R.java | sort)
if grep -rqs '<public ' $RES/values*/; then
  echo "build-res.sh: remove the <public> entries from $RES: the pins are generated from the committed R.java" >&2
  exit 1
fi

# up to date? (inputs: this script, the AAR lists, manifest, res, assets, committed R classes)
if [ -f $T/resources.ap_ ] && [ -z "$(find "$0" $T/aar/main.txt $T/aar/test.txt $MANIFEST $RES \
     src/main/assets $committed_r -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
  echo "build-res.sh: $T/resources.ap_ is up to date"; exit 0
fi

X=$T/aar/x GEN=$T/generated-sources/aapt PINS=$T/aapt-pins W=$T/aapt-app-r
# forget what an earlier run unpacked (a changed dependency version must not leave classes behind)
[ -f $T/aar/unpacked.txt ] && (cd $T && xargs -d '\n' rm -f < aar/unpacked.txt)
rm -rf "$X" "$GEN" "$PINS" "$W" $T/aar/unpacked.txt $T/resources.ap_
mkdir -p "$X" "$GEN" "$PINS/values" "$W" $T/classes $T/test-classes

main_aars=$(tr ':' '\n' < $T/aar/main.txt)
res_args=() lib_res=() pkgs=()
for aar in $(tr ':' '\n' < $T/aar/test.txt); do
  name=$(basename "$aar" .aar); d=$X/$name
  unzip -qo "$aar" -d "$d"
  if grep -qxF "$aar" <<<"$main_aars"; then out=classes; else out=test-classes; fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d $T/$out   # with META-INF/*.kotlin_module: kotlinc needs it for top-level functions
    unzip -Z1 "$jar" | grep -v '/$' | sed "s|^|$out/|" >> $T/aar/unpacked.txt
  done
  [ $out = classes ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class only for packages whose code refers to one (and none that is committed)
  if [ ! -f "src/main/java/${pkg//.//}/R.java" ] && [ -f "$d/classes.jar" ] &&
     { unzip -p "$d/classes.jar" || true; } | grep -qa "${pkg//.//}/R\\$"; then pkgs+=("$pkg"); fi
  [ -d "$d/res" ] || continue
  # aapt 1 knows the API 29 framework only: drop API 31+ qualifiers (@android:color/system_* etc.)
  rm -rf "$d"/res/*-v31 "$d"/res/*-v32 "$d"/res/*-v33 "$d"/res/*-v34 "$d"/res/*-v35 "$d"/res/*-v36
  # aapt 2 spellings that aapt 1 rejects
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name=|<item type="id" name=|g' \
    -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p*\)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|="@id/|="@+id/|g' {} +
  [ -n "$(ls -A "$d/res")" ] && { res_args+=(-S "$d/res"); lib_res+=("$d/res"); }
done

# ---- which resources exist: "type name" for a res dir (file names, and values/*.xml elements) ----
KNOWN=" anim animator array attr bool color dimen drawable font fraction id integer interpolator layout menu mipmap navigation plurals raw string style styleable transition xml "
defined() {
  find "$1" -mindepth 2 -maxdepth 2 -type f ! -path "$1/values*" | awk -F/ -v known="$KNOWN" '
    { t=$(NF-1); sub(/-.*/,"",t); n=$NF; sub(/\..*/,"",n); if (n != "" && index(known," " t " ")) print t, n }'
  find "$1" -mindepth 2 -maxdepth 2 -type f -path "$1/values*" -name '*.xml' -print0 |
    xargs -0 -r awk -v known="$KNOWN" 'BEGIN { RS="\001" }
    function cut(s, a, b,  i, j, r) { # drop every a...b section (comments, CDATA)
      while ((i = index(s, a)) > 0) { r = substr(s, i + length(a)); j = index(r, b)
        s = substr(s, 1, i - 1) " " (j ? substr(r, j + length(b)) : "") }
      return s }
    function attr(tag, a,  r) {
      if (!match(tag, " " a " *= *\"[^\"]*\"") && !match(tag, " " a " *= *\047[^\047]*\047")) return ""
      r = substr(tag, RSTART, RLENGTH); sub(/^[^"\047]*["\047]/, "", r); return substr(r, 1, length(r) - 1) }
    { s = cut(cut($0, "<!--", "-->"), "<![CDATA[", "]]>"); gsub(/[\t\r\n]/, " ", s)
      n = split(s, tok, "<"); depth = 0
      for (k = 2; k <= n; k++) {
        e = index(tok[k], ">"); if (!e) continue
        tag = substr(tok[k], 1, e - 1); c = substr(tag, 1, 1)
        if (c == "?" || c == "!") continue
        if (c == "/") { depth--; continue }
        sub(/ *$/, "", tag); closed = substr(tag, length(tag)) == "/"
        el = tag; sub(/[ \/].*/, "", el); name = attr(tag, "name")
        if (depth == 1) {
          parent = el; t = el
          if (el == "item") t = attr(tag, "type")
          else if (el == "string-array" || el == "integer-array") t = "array"
          else if (el == "declare-styleable") t = "styleable"
          if (name != "" && index(known, " " t " ")) print t, name
        } else if (depth == 2 && parent == "declare-styleable" && el == "attr" && name !~ /^android:/ && name != "")
          print "attr", name
        if (!closed) depth++
      } }'
}
{ defined $RES | sed 's/$/ app/'
  for d in "${lib_res[@]}"; do defined "$d"; done | sed 's/$/ lib/'; } | sort -u > $W/defined.txt

# ---- the committed R classes: "class name kind value" (kind i: int, hex; a: int[] styleable;
#      styleable index constants in decimal) ----
rfields() {
  awk 'function num(s, i,n){ if (s !~ /^0x/) return s+0; s=tolower(substr(s,3)); n=0
         for (i=1;i<=length(s);i++) n=n*16+index("0123456789abcdef",substr(s,i,1))-1; return n }
    function emit( a,n,i,o){ gsub(/new int\[\]|[{};,]/," ",buf); n=split(buf,a," "); o=""
         for (i=1;i<=n;i++) o=o (i>1?",":"") sprintf("0x%08x",num(a[i])); print c, name, "a", (o==""?"-":o); arr=0 }
    arr { buf=buf " " $0; if ($0 ~ /}/) emit(); next }
    /static final class [A-Za-z_]+/ { match($0,/class [A-Za-z_]+/); c=substr($0,RSTART+6,RLENGTH-6) }
    /int\[\] [A-Za-z0-9_]+ *=/ { match($0,/int\[\] [A-Za-z0-9_]+/); name=substr($0,RSTART+6,RLENGTH-6)
         buf=$0; sub(/^[^=]*=/,"",buf); arr=1; if (buf ~ /}/) emit(); next }
    /int [A-Za-z0-9_]+ *= *[0-9a-fA-Fx]+ *;/ { match($0,/int [A-Za-z0-9_]+ *= *[0-9a-fA-Fx]+/)
         split(substr($0,RSTART+4,RLENGTH-4),a,/ *= */); v=a[2]
         if (c == "styleable") print c, a[1], "i", num(v); else printf "%s %s i 0x%08x\n", c, a[1], num(v) }' "$1"
}
for r in $committed_r; do rfields "$r" | sed "s|^|$r |"; done > $W/committed.txt

# ---- pins: public.xml (committed fields whose resource exists + every id), ids.xml (every id) ----
# A styleable index constant X_a = i also pins attr a to X[i]. Fails on conflicting committed values.
awk -v pub="$W/public.txt" -v ids="$W/ids.txt" -v w="$W" -v res="$RES" '
  function fname(n) { gsub(/[.:-]/, "_", n); return n }
  function num(s, i,n){ s=tolower(substr(s,3)); n=0
    for (i=1;i<=length(s);i++) n=n*16+index("0123456789abcdef",substr(s,i,1))-1; return n }
  function put(k, v, from) {
    if ((k in val) && val[k] != v) { print "build-res.sh: conflicting committed ids for " k ": " val[k] " (" src[k] ") and " v " (" from ")" > "/dev/stderr"; bad=1 }
    if ((v in owner) && owner[v] != k) { print "build-res.sh: committed id " v " is both " owner[v] " (" src[owner[v]] ") and " k " (" from ")" > "/dev/stderr"; bad=1 }
    val[k]=v; owner[v]=k; src[k]=from }
  FILENAME ~ /defined.txt$/ { k = $1 " " fname($2)
    if (!(k in def) || $3 == "app") def[k] = $2
    if ($3 == "app") { app[$1 " " $2] = k; appk[k] = 1 } else lib[k] = 1
    next }
  $2 == "styleable" { if ($4 == "a") arr[$3] = $5; else idx[$3] = $5; next }
  { put($2 " " $3, $5, $1); t = substr($5, 5, 2)
    if (($2 in tid) && tid[$2] != t) { print "build-res.sh: committed type " $2 " has type ids " tid[$2] " and " t " (" $1 " " $3 ")" > "/dev/stderr"; bad=1 }
    else tid[$2] = t }
  END {
    for (c in idx) { x = ""  # the styleable of index constant c: the longest array name X with c = X_...
      for (a in arr) if (index(c, a "_") == 1 && length(a) > length(x)) x = a
      if (x == "" || substr(c, length(x) + 2) ~ /^android_/) continue
      split(arr[x], e, ","); if (e[idx[c] + 1] ~ /^0x7f/) put("attr " substr(c, length(x) + 2), e[idx[c] + 1], "styleable " x) }
    skipped = w "/skipped.txt"; pinned = w "/pinned.txt"; types = w "/types.txt"
    for (k in val) { split(k, f, " ")
      if (f[1] == "id") { name = f[2]; printf "  <item type=\"id\" name=\"%s\"/>\n", name > ids; nid++ }
      else if (k in def) { name = def[k]; if (k in appk) nres++; else nlib++ }
      else { print k, val[k] > skipped; continue }
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", f[1], name, val[k] > pub
      print k > pinned; typed[f[1]] = 1 }
    for (t in tid) { x = (t in typed) ? 1 : 0; print t, tid[t], x > types }
    # resources of the app without a committed field: say which free id a new R field could take
    for (v in owner) { split(owner[v], f, " "); if (num(v) > max[f[1]]) max[f[1]] = num(v) }
    for (r in app) { k = app[r]; split(r, f, " ")
      if (f[1] == "id" || f[1] == "styleable" || (k in val) || (k in lib)) continue
      s = f[1] "/" f[2]; if (f[1] in max) s = s sprintf(" (free: 0x%08x)", ++max[f[1]])
      new = new (new == "" ? "" : ", ") s; nnew++ }
    if (nnew) print "build-res.sh: " nnew " resource(s) of " res " have no committed R field, so code cannot use R.<type>.<name>; add the field with a free id and it is pinned: " new
    summary = w "/pins.summary"
    printf "build-res.sh: pinned %d committed resources (%d defined in src/main/res, %d only in AARs) and %d ids\n", nres + nlib, nres, nlib, nid > summary
    exit bad }' $W/defined.txt $W/committed.txt
touch $W/skipped.txt $W/pinned.txt $W/public.txt $W/ids.txt; sort -o $W/skipped.txt $W/skipped.txt
for f in public ids; do
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo "<!-- generated by build-res.sh from the committed R classes -->"
    echo '<resources>'; sort $W/$f.txt; echo '</resources>'; } > $PINS/values/$f.xml
done

# aapt 1 aborts ("First type is not attr!") unless type 0x01 is attr or empty, and it gives each type
# without a <public> entry the lowest free type id. So every type without a pin gets one placeholder
# resource aapt_type_pin: at its committed type id if the committed R has that type, else at a free
# type id (0x01 only for attr).
used_ids=" $(awk '{print $2}' $W/types.txt | tr '\n' ' ')"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  n=2
  for t in attr anim animator array bool color dimen drawable font fraction id integer interpolator \
           layout menu mipmap plurals raw string style transition xml; do
    id=$(awk -v t=$t '$1 == t { print $2, $3 }' $W/types.txt)
    case "$id" in *" 1") continue;; ?*) id=${id% *};;
      *) if [ $t = attr ] && [[ "$used_ids" != *" 01 "* ]]; then id=01
         else while [[ "$used_ids" == *" $(printf %02x $n) "* ]]; do n=$((n+1)); done; id=$(printf %02x $n); n=$((n+1)); fi;;
    esac
    case $t in
      attr) echo "  <attr name=\"aapt_type_pin\" format=\"boolean\"/>";;
      array) echo "  <array name=\"aapt_type_pin\"/>";;
      bool) echo "  <bool name=\"aapt_type_pin\">false</bool>";;
      color) echo "  <color name=\"aapt_type_pin\">#00000000</color>";;
      dimen) echo "  <dimen name=\"aapt_type_pin\">0dp</dimen>";;
      fraction) echo "  <item type=\"fraction\" name=\"aapt_type_pin\">1%</item>";;
      id) echo "  <item type=\"id\" name=\"aapt_type_pin\"/>";;
      integer) echo "  <integer name=\"aapt_type_pin\">0</integer>";;
      plurals) echo "  <plurals name=\"aapt_type_pin\"><item quantity=\"other\">-</item></plurals>";;
      string) echo "  <string name=\"aapt_type_pin\">-</string>";;
      style) echo "  <style name=\"aapt_type_pin\"/>";;
      *) echo "  <item type=\"$t\" name=\"aapt_type_pin\">@null</item>";;
    esac
    echo "  <public type=\"$t\" name=\"aapt_type_pin\" id=\"0x7f${id}0000\"/>"
  done
  echo '</resources>'
} > $PINS/values/type_pins.xml

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# -S order is priority: the app's res, the generated pins, then the AARs (overlays, --auto-add-overlay)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M $MANIFEST -I "$FW" \
  -S $RES -S $PINS "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_.tmp

# drop aapt's javadoc from the library R classes (80% of their size: faster javac/kotlinc)
for f in $(find "$GEN" -name R.java); do
  awk '/^ *\/\*\*/ {c=1} !c {print} c && /\*\// {c=0}' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
done

# aapt's R for the app package would clash with a committed one: keep it aside, then check every
# committed R.java against it. Compared: pinned fields (all ids among them), and styleable arrays and
# index constants whose styleable aapt has. Skipped: fields whose resource does not exist.
cp "$GEN/${app_pkg//.//}/R.java" $W/R.java
[ -f "src/main/java/${app_pkg//.//}/R.java" ] && rm "$GEN/${app_pkg//.//}/R.java"
rfields $W/R.java > $W/aapt.txt
awk -v w="$W" -v known="$KNOWN" '
  FILENAME ~ /pinned.txt$/ { pinned[$0] = 1; next }
  FILENAME ~ /aapt.txt$/ { have[$1 " " $2] = $4; if ($1 != "styleable") taken[$4] = 1; next }
  $2 == "styleable" && $4 == "a" { arr[$3] = 1 }
  FILENAME ~ /committed.txt$/ && !pass2 { if (FNR == 1 && seen++) pass2 = 1; else next }
  { k = $2 " " $3; x = ""
    if ($2 == "styleable") { # compared when aapt has the styleable
      if ($4 == "a") x = $3; else for (a in arr) if (index($3, a "_") == 1 && length(a) > length(x)) x = a
      use = (x != "") && (("styleable " x) in have); if (use && !(k in once)) nsty++ }
    else { use = k in pinned; if (use && !(k in once)) { if ($2 == "id") nid++; else nres++ } }
    if (!use && !(k in once)) { skip++; if ($5 in taken) shadow++; n[$2]++ }
    once[k] = 1; if (!use) next
    if (!(k in have) || have[k] != $5) { bad++; if (bad <= 20) msg = msg "\n  " $1 ": " $2 "." $3 " " $5 " (aapt: " (k in have ? have[k] : "none") ")" } }
  END {
    if (bad) { print "build-res.sh: " bad " committed R field(s) disagree with aapt (field, committed value, aapt value):" msg > "/dev/stderr"; exit 1 }
    nk = split(known, kt, " "); for (i = 1; i <= nk; i++) if (kt[i] in n) by = by (by == "" ? "" : ", ") kt[i] " " n[kt[i]]
    printf "build-res.sh: committed R (fields by type+name) agrees with aapt: %d resource fields, %d ids, %d styleable entries checked; %d fields without a resource skipped (%s; %d of their ids now belong to other resources; list: %s/skipped.txt)\n", nres, nid, nsty, skip, by, shadow, w }' \
  $W/pinned.txt $W/aapt.txt $W/committed.txt $W/committed.txt
cat $W/pins.summary
mv $T/resources.ap_.tmp $T/resources.ap_
echo "build-res.sh: $T/resources.ap_ + R for ${#pkgs[@]} library packages"
