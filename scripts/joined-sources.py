#!/usr/bin/env python3
"""Copies the given sources that are joined so far: SRC less the files named in LIST (paths
relative to SRC, one a line, '#' starts a comment) into DEST, which is laid anew each build.
usage: joined-sources.py SRC LIST DEST"""
import os, shutil, sys
src, lst, dest = sys.argv[1:4]
left_out = set()
if os.path.exists(lst):
    left_out = {l.split('#')[0].strip() for l in open(lst)} - {''}
shutil.rmtree(dest, ignore_errors=True)
n = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in left_out:
            continue
        os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(root, f), os.path.join(dest, rel))
        n += 1
missing = [f for f in left_out if not os.path.exists(os.path.join(src, f))]
if missing:
    sys.exit('left-out list names files that do not exist: %s' % ' '.join(sorted(missing)))
print('[joined-sources] %d files joined, %d left out' % (n, len(left_out)))
