#!/usr/bin/env python3
"""Finds the first commit's source files that compile together and lists the others in pom.xml's
compiler <excludes> (between the pending-begin/pending-end markers). Run from the project root after
`mvn -q generate-sources` (it needs target/aars unpacked and target/generated-sources/r).
Usage: build/update-pending.py CLASSPATH_FILE   (a file holding the compile class path, ':'-separated)"""
import os, re, subprocess, sys, tempfile

root = 'src/main/java'
cp = open(sys.argv[1]).read().strip() + ':target/classes'
lombok = [p for p in cp.split(':') if 'lombok' in p]
files = sorted(os.path.relpath(os.path.join(d, f), root)
               for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
extra = [os.path.join(d, f) for base in ('stubs/java', 'target/generated-sources/r')
         for d, _, fs in os.walk(base) for f in fs if f.endswith('.java')]
piece = re.compile(r'\.\d+\.java$')
included = {f for f in files if not piece.search(f)}
names = {f: os.path.basename(f).split('.')[0] for f in files}
tokens = {}
for f in included:
    text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
    tokens[f] = set(re.findall(r'\b[A-Z]\w*', text))
while True:
    with tempfile.TemporaryDirectory() as tmp:
        with open(os.path.join(tmp, 'srcs'), 'w') as out:
            out.write('\n'.join([os.path.join(root, f) for f in sorted(included)] + extra))
        run = subprocess.run(['javac', '-d', os.path.join(tmp, 'c'), '-cp', cp, '-sourcepath', tmp,
                              '-processorpath', ':'.join(lombok), '-nowarn', '-encoding', 'UTF-8',
                              '-Xmaxerrs', '1000000', '@' + os.path.join(tmp, 'srcs')],
                             capture_output=True, text=True)
    bad = {os.path.relpath(m, root) for m in re.findall(r'^(\S+\.java):\d+: error:', run.stderr, re.M)}
    if run.returncode == 0:
        break
    outside = [b for b in bad if b not in included]
    if outside or not bad:
        sys.exit('errors outside the first commit\'s files:\n' + run.stderr[-4000:])
    gone = set(bad)
    while gone:
        included -= gone
        gone_names = {names[g] for g in gone}
        gone = {f for f in included if tokens[f] & gone_names}
pending = [f for f in files if f not in included]
pom = open('pom.xml').read()
block = ''.join('                        <exclude>%s</exclude>\n' % f for f in pending)
pom = re.sub(r'(<!-- pending-begin -->\n).*?( *<!-- pending-end -->)',
             lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d files in the build, %d pending' % (len(included), len(files), len(pending)))
