#!/bin/bash
# Recomputes app/excluded-sources.txt: starts from an empty list, builds, adds every file that the
# Kotlin or Java compiler reports an error in, and repeats until the build compiles. Run it after
# bringing code or resources in.
set -u
cd "$(dirname "$0")/.."
list=app/excluded-sources.txt
log=$(mktemp)
: > "$list"
for i in $(seq 1 40); do
  mvn -B -o verify -DskipTests > "$log" 2>&1
  if grep -q 'BUILD SUCCESS' "$log"; then echo "round $i: compiles"; rm -f "$log"; exit 0; fi
  files=$(grep -oE '^\[ERROR\] [^ ]*/app/target/src-included/[^:]+\.(kt|java)' "$log" \
    | sed 's|.*/src-included/||' | sort -u)
  if [ -z "$files" ]; then echo "round $i: the build fails outside the sources, see $log"; exit 1; fi
  echo "round $i: $(echo "$files" | wc -l) files with errors"
  echo "$files" >> "$list"
  sort -u -o "$list" "$list"
done
