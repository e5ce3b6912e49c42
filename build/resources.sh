#!/bin/bash
# Compiles res/ + assets/ into target/app-res.apk with the ids of the committed R.java.
# Needs: apt-get install -y aapt android-framework-res sqlite3
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
R=src/main/java/org/valvadex/ybes/R.java
rm -rf $T/res $T/assets $T/aapt-r $T/app-res.apk
mkdir -p $T/res $T/assets/databases $T/aapt-r
cp -r src/main/res/. $T/res/
java build/GenPublic.java gen $R $T/res
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
# the asset databases are built from their committed SQL
for sql in src/main/sql/*.sql; do
  sqlite3 $T/assets/databases/$(basename "$sql" .sql).db < "$sql"
done
# -J goes to target/aapt-r, which is not a source root: only used to check the ids
aapt package -f \
  -M src/main/AndroidManifest.xml -S $T/res -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/aapt-r -F $T/app-res.apk
java build/GenPublic.java verify $R $T/aapt-r/R.java
