#!/usr/bin/env python3
"""Mends, in the build's own unpacked copy of a library's res/, what Debian's aapt 1 rejects:
<id name=..> in values (written as <item type="id">), <macro> (dropped), a format given to a
framework attribute (dropped), and forward @id/ references in layouts (written as @+id/)."""
import re, sys, pathlib

for path in pathlib.Path(sys.argv[1]).glob('layout*/*.xml'):
    text = path.read_text(encoding='utf-8')
    new = text.replace('"@id/', '"@+id/')
    if new != text:
        path.write_text(new, encoding='utf-8')

for path in pathlib.Path(sys.argv[1]).glob('values*/*.xml'):
    text = path.read_text(encoding='utf-8')
    new = re.sub(r'<id name="([^"]+)"\s*(/>|>[^<]*</id>)', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    new = re.sub(r'<macro\b[^>]*(/>|>.*?</macro>)', '', new, flags=re.S)

    if new != text:
        path.write_text(new, encoding='utf-8')
