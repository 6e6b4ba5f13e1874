#!/usr/bin/env python3
"""Usage: tools/pending_list.py (after tools/triage.py). Writes src/pending/README.md: every file left in src/pending with what keeps it out (from target/triage/errors)."""
import os, re, collections, sys
root = sys.argv[1] if len(sys.argv) > 1 else '.'
os.chdir(root)
files = sorted(os.path.join(d, f)[len('src/pending/java/'):] for d, _, fs in os.walk('src/pending/java') for f in fs if f.endswith(('.kt', '.java')))
manual = {}
if os.path.exists('tools/pending-reasons.tsv'):
    for l in open('tools/pending-reasons.tsv'):
        if l.strip() and not l.startswith('#'):
            pat, why = l.rstrip('\n').split('\t', 1)
            manual[pat] = why
oks = set(open('target/triage/ok.txt').read().split()) if os.path.exists('target/triage/ok.txt') else set()
def reason(rel):
    for pat, why in manual.items():
        compiled_only = pat.startswith('ok:')
        if re.fullmatch(pat[3:] if compiled_only else pat, rel) and (not compiled_only or 'src/pending/java/' + rel in oks):
            return why
    ef = 'target/triage/errors/' + ('src/pending/java/' + rel).replace('/', '__') + '.txt'
    if not os.path.exists(ef):
        return 'compiles beside the build (tools/triage.py); not moved in yet' if 'src/pending/java/' + rel in oks else 'not compiled yet (its errors were not reached)'
    txt = open(ef, errors='replace').read()
    out = []
    for m in re.finditer(r"unresolved reference '([^']+)'|symbol:\s+(?:class|variable|method)\s+(\w+)|error: (redeclares [^\n]+|[^\n]{0,90})", txt):
        item = m.group(1) or m.group(2)
        item = f'`{item}` missing' if item else m.group(3).strip().rstrip('.:')
        if item not in out:
            out.append(item)
        if len(out) >= 3:
            break
    txt = '; '.join(out) or 'does not compile yet'
    txt = re.sub(r'\s+', ' ', txt)
    txt = re.sub(r'cannot find symbol symbol: (?:class|variable|method) ([\w$]+)(?:\([^)]*\))? location: (?:package|class|interface) ([\w.$<>]+)', r'`\2.\1` missing', txt)
    return re.sub(r"unresolved reference '([^']+)'", r'`\1` missing', txt)
by = collections.defaultdict(list)
for r in files:
    by[os.path.dirname(r)].append(r)
lines = ['# What stays in src/pending, and why', '',
         'Each first-commit file that does not compile yet, with the first things that keep it out (from',
         '`tools/triage.py`: a name it uses that is missing, or its first compiler error; "missing" often means the',
         'class is itself one of the pending files listed here). `tools/pending-reasons.tsv` gives the reason where',
         'a file stays out on purpose.', '', f'{len(files)} files.', '']
for d in sorted(by):
    lines.append(f'## {d} ({len(by[d])})')
    for r in by[d]:
        lines.append(f'- `{os.path.basename(r)}`: {reason(r)}')
    lines.append('')
open('src/pending/README.md', 'w').write('\n'.join(lines))
print(len(files), 'files listed')
