#!/usr/bin/env python3
"""Dev tool (net helper): the kept kotlinx-serialization serializers call the library's internal API
(PluginGeneratedSerialDescriptor, UnknownFieldException(index), EMPTY_SERIALIZER_ARRAY, ...), which the
plugin may call but hand-held source may not. This adds, above the package line of each such file, the
same file-level lines the first commit already uses elsewhere:
  @file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
  @file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
Only lines are added; idempotent.  tools/net/serlines.py FILE..."""
import re, sys
NEED = re.compile(r'PluginGeneratedSerialDescriptor|UnknownFieldException|EMPTY_SERIALIZER_ARRAY|StringSerializer|'
                  r'IntSerializer|BooleanSerializer|LongSerializer|throwMissingFieldException|GeneratedSerializer|'
                  r'ArrayListSerializer|LinkedHashMapSerializer|HashSetSerializer|ReferenceArraySerializer|'
                  r'\bd_2\(|d1_2|internal\.')
for p in sys.argv[1:]:
    s = open(p).read()
    if not NEED.search(s):
        continue
    add = ''
    if 'INVISIBLE_REFERENCE' not in s:
        add += '@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")\n'
    if '@file:OptIn' not in s:
        add += '@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)\n'
    if add:
        open(p, 'w').write(add + s)
