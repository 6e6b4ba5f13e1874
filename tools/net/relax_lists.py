#!/usr/bin/env python3
"""Dev tool: in the model constructors that a kept serializer calls with a decoded `List<*>`, take
`List<*>` and cast. tools/net/relax_lists.py FILE:LINE ..."""
import re, sys
def split_top(s):
    out, depth, cur = [], 0, ''
    for c in s:
        if c in '<([{': depth += 1
        if c in '>)]}': depth -= 1
        if c == ',' and depth == 0: out.append(cur); cur = ''
        else: cur += c
    if cur.strip(): out.append(cur)
    return out
for arg in sys.argv[1:]:
    path, line = arg.rsplit(':', 1); line = int(line)
    lines = open(path).read().split('\n')
    l = lines[line - 1]
    m = re.match(r'^(\s*constructor\()(.*)(\)\s*:\s*this\()(.*)(\)\s*)$', l)
    if not m: print('no match', arg); continue
    params = split_top(m.group(2)); args = split_top(m.group(4))
    casts = {}
    newp = []
    for p in params:
        name, typ = [x.strip() for x in p.split(':', 1)]
        if typ.startswith('List<') and typ != 'List<*>?' and typ != 'List<*>':
            casts[name] = typ
            typ = 'List<*>?' if typ.endswith('?') else 'List<*>'
        newp.append(f'{name}: {typ}')
    newa = []
    for a in args:
        s = a.strip()
        for name, typ in casts.items():
            t = typ if typ.endswith('?') else typ + '?'
            s = re.sub(r'(?<![\w.])' + re.escape(name) + r'(?![\w])', f'({name} as {t})', s, count=1)
        newa.append(s)
    lines[line - 1] = m.group(1) + ', '.join(newp) + m.group(3) + ', '.join(newa) + m.group(5)
    if 'UNCHECKED_CAST' not in lines[line - 2]:
        ind = re.match(r'\s*', l).group(0)
        lines.insert(line - 1, ind + '@Suppress("UNCHECKED_CAST")')
    open(path, 'w').write('\n'.join(lines))
