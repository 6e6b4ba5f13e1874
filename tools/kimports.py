#!/usr/bin/env python3
"""Dev tool: adds the import lines that Kotlin files need for the extension members in stubs/ that carry
renamed library members (e.g. `composer.S(...)` = Composer.shouldExecute, from stubs/androidx/compose/runtime/u_2.kt).
Idempotent. Only adds lines (right after the `package` line); never changes one.

  tools/kimports.py [FILE_OR_DIR ...]      (default: src/main/java src/pending/java)

TABLE: (package of the extensions, file guard regex, member names). A file gets `import PKG.NAME` for each NAME
it uses as `.NAME(`, `?.NAME(`, or (for the property names) `.NAME` / `.NAME =`, when the guard regex matches it
and it is not in PKG itself.
"""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))

TABLE = [
    # Composer (u_2), ScopeUpdateScope (v1_2), MutableFloat/Int/LongState (t2_2/w2_2/y2_2)
    ('androidx.compose.runtime', r'\b(u_2|v1_2|t2_2|w2_2|y2_2|Composer)\b',
     ['S', 'V', 'P', 'n0', 'c0', 'p', 'f', 'h', 'g', 'c', 'd', 'e', 'j', 'l', 'g0', 'k', 'q0', 'e0', 't', 'X', 'q',
      'B', 'E'],
     ['S', 'T', 'd']),
    # TopAppBarScrollBehavior (bg.c_2): c = state; HapticFeedback (e2.a_2): a(type) = performHapticFeedback
    ('bg', r'\bbg\.c_2\b', [], ['c']),
    ('e2', r'\be2\.a_2\b', ['a'], []),
    # Offset (v1.a_2): a = packed value; companion statics b, f, g, h, a on packed values
    ('v1', r'\bv1\.a_2\b', ['a', 'b', 'f', 'g', 'h'], ['a']),
    # kotlinx.serialization Decoder/Encoder and their Composite* under R8's short names (stubs/slot/)
    ('slot', r'\bimport slot\.(Decoder|Encoder)\b', ['p', 'l'], []),
]

# (guard regex, opt-in marker class): a file using a renamed name whose real class needs an opt-in gets
# `@file:OptIn(MARKER::class)` as a new first line (when it has no @file:OptIn line of its own; reported then).
OPTIN = [
    (r'\bbg\.c_2\b', 'androidx.compose.material3.ExperimentalMaterial3Api'),
]


def add_optin(src, marker, path):
    if marker + '::class' in src:
        return src
    if re.search(r'^@file:OptIn', src, re.M):
        print('kimports: %s has its own @file:OptIn; add %s there' % (path, marker))
        return src
    return '@file:OptIn(%s::class)\n' % marker + src


def add_imports(src, pkg, names):
    lines = src.split('\n')
    have = set(l.strip() for l in lines if l.startswith('import '))
    new = ['import %s.%s' % (pkg, n) for n in names if 'import %s.%s' % (pkg, n) not in have]
    if not new:
        return src
    for i, l in enumerate(lines):
        if l.startswith('package '):
            return '\n'.join(lines[:i + 1] + new + lines[i + 1:])
    return src


def main():
    targets = sys.argv[1:] or ['src/main/java', 'src/pending/java']
    changed = 0
    for t in targets:
        t = os.path.join(ROOT, t) if not os.path.isabs(t) else t
        paths = [t] if os.path.isfile(t) else [os.path.join(d, f) for d, _, fs in os.walk(t) for f in fs if f.endswith('.kt')]
        for p in sorted(paths):
            s = open(p, encoding='utf-8').read()
            m = re.search(r'^package\s+([\w.]+)', s, re.M)
            if not m:
                continue
            n = s
            for pkg, guard, funs, props in TABLE:
                if m.group(1) == pkg or not re.search(guard, s):
                    continue
                body = '\n'.join(l for l in s.split('\n') if not l.startswith('import '))
                used = [f for f in funs if re.search(r'\??\.' + re.escape(f) + r'\s*\(', body)]
                used += [f for f in props if f not in used and re.search(r'\??\.' + re.escape(f) + r'\b(?!\s*\()', body)]
                n = add_imports(n, pkg, sorted(set(used), key=lambda x: (funs + props).index(x)))
            for guard, marker in OPTIN:
                if re.search(guard, s):
                    n = add_optin(n, marker, p)
            if n != s:
                open(p, 'w', encoding='utf-8').write(n)
                changed += 1
    print(f'kimports: {changed} files changed')


main()
