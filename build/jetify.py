#!/usr/bin/env python3
"""Maps a library's classes from the old support library onto AndroidX, in the build's own
unpacked copy: every constant-pool string naming a support class is rewritten to the AndroidX
name (the rating dialog is published built on the support library only).
Usage: jetify.py CLASSES_DIR"""
import pathlib, struct, sys

MAP = [
    (b'android/support/v7/app/', b'androidx/appcompat/app/'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/graphics/drawable/DrawableCompat', b'androidx/core/graphics/drawable/DrawableCompat'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in MAP:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    out.append(data[pos:])
    return b''.join(out)


for path in pathlib.Path(sys.argv[1]).rglob('*.class'):
    data = path.read_bytes()
    new = rewrite(data)
    if new != data:
        path.write_bytes(new)
