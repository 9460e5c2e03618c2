#!/bin/sh
set -e
mvn -q dependency:get -Dartifact=org.robolectric:android-all:14-robolectric-10818077
JAR=~/.m2/repository/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
R=src/main/java/com/ralnerex/science11345
mkdir -p target/classes
javac -cp $JAR -d target/classes $R/*.java
awk '/class/ {t=$5} /int/ {printf "com.ralnerex.science11345:%s/%s = 0x%x\n", t, $4, $6}' $R/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $JAR --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
aapt2 dump resources target/app.apk > target/dump.txt
awk 'NR==FNR {d[$2" "$3]; next} {k=$3" "$1; sub(/ .*:/," ",k)} k in d {p++; next} {f++; print "missing: " $0}
    END {print p+0 " passed, " f+0 " failed"; exit f > 0}' target/dump.txt target/ids.txt
