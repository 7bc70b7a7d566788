#!/usr/bin/env python3
"""Unpacks each AAR of <aar dir> into <out>/<name>/ and fixes its res for Debian's aapt (v1):
<id name="X"/> -> <item type="id" name="X"/>, <attr format=".." name="android:.."/> -> <attr name="android:.."/>,
and "@id/ -> "@+id/ in layouts."""
import os, re, sys, zipfile

src, out = sys.argv[1], sys.argv[2]
for f in sorted(os.listdir(src)):
    if not f.endswith('.aar'):
        continue
    dest = os.path.join(out, f[:-4])
    if os.path.isdir(dest):
        continue
    zipfile.ZipFile(os.path.join(src, f)).extractall(dest)
    res = os.path.join(dest, 'res')
    for root, _, files in os.walk(res):
        for name in files:
            if not name.endswith('.xml'):
                continue
            p = os.path.join(root, name)
            with open(p, encoding='utf-8') as fh:
                text = fh.read()
            new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
            if os.path.basename(root).startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(p, 'w', encoding='utf-8') as fh:
                    fh.write(new)
