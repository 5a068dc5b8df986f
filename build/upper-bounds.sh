#!/usr/bin/env bash
# Lists dependencies where Maven's "nearest wins" picked a LOWER version than some POM asks for
# (Gradle would take the highest): pin those in <dependencyManagement> (with <type>aar</type> for AARs).
set -euo pipefail
mvn -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree -Dverbose -DoutputFile=target/tree-verbose.txt
grep -oE "[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:(aar|jar):[^: ]+:[a-z]+ - omitted for conflict with [^) ]+" target/tree-verbose.txt |
while read -r gav _ _ _ _ _ won; do
  want=$(cut -d: -f4 <<<"$gav")
  top=$(printf '%s\n%s\n' "$want" "$won" | sort -V | tail -1)
  [ "$top" != "$won" ] && echo "$(cut -d: -f1-3 <<<"$gav"): Maven took $won, a POM asks for $want"
done | sort -u
