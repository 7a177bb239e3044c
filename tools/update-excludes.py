#!/usr/bin/env python3
"""Recomputes build/compile-excludes.txt: compiles the app, adds every source file that kotlinc or javac
reports an error in, and repeats until the build compiles. With --from-scratch it starts from the whole
tree (an empty list); otherwise from the current list. Errors in stubs/ stop it (those must be mended).
usage: python3 tools/update-excludes.py [--from-scratch] [--offline] [--no-kapt]
(--no-kapt: without the Dagger compiler, whose kapt step can crash on a whole tree; end with a run with it;
a missing Dagger component, which only kapt makes, leaves no file out in this mode)"""
import os, re, shutil, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lst = os.path.join(top, "build", "compile-excludes.txt")
pat = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?)(?::\d+:\d+|:\[\d+,\d+\]|:\d+: )")


def read():
    return [l.strip() for l in open(lst) if l.strip()] if os.path.exists(lst) else []


excl = [] if "--from-scratch" in sys.argv else read()
cmd = ["mvn", "-B"] + (["-o"] if "--offline" in sys.argv else []) + ["compile", "-pl", "app", "-am"] + (["-Dkapt.phase=none"] if "--no-kapt" in sys.argv else [])
for round_ in range(60):
    with open(lst, "w") as f:
        f.write("".join(p + "\n" for p in sorted(set(excl))))
    for d in ("classes", "kaptStubs", "generated-sources/kapt"):  # class files of a file now left out would fake it
        shutil.rmtree(os.path.join(top, "app", "target", d), ignore_errors=True)
    out = subprocess.run(cmd, cwd=top, capture_output=True, text=True).stdout
    if "BUILD SUCCESS" in out:
        print(f"round {round_}: compiles; {len(set(excl))} files excluded")
        sys.exit(0)
    bad, other, generated = set(), [], 0
    for line in out.splitlines():
        m = pat.match(line)
        if not m:
            continue
        if "--no-kapt" in sys.argv and "Unresolved reference 'Dagger" in line:
            generated += 1  # the component that kapt generates: only a run with kapt can tell
            continue
        path = m.group(1)
        gen = path.split("/generated-sources/kapt/compile/", 1)[-1]
        stub = path.split("/kaptStubs/compile/", 1)[-1][:-len(".java")] + ".kt"
        if "/src-included/" in path:
            bad.add(path.split("/src-included/", 1)[1])
        elif stub != path and os.path.exists(os.path.join(top, "src", "main", "java", stub)):
            bad.add(stub)  # kapt's stub of a Kotlin class that does not compile
        elif gen != path and os.path.exists(os.path.join(top, "src", "main", "java", gen)):
            bad.add(gen)  # the Dagger compiler generates this name again: the tree's copy stays out
        else:
            other.append(line)
    if other:
        print("errors outside src/main/java:\n" + "\n".join(sorted(set(other))[:50]))
        sys.exit(1)
    if not bad and not other and generated:
        print(f"round {round_}: compiles but for the Dagger component that kapt makes; {len(set(excl))} files excluded")
        sys.exit(0)
    if not bad:
        print("build failed with no file to exclude:\n" + "\n".join(out.splitlines()[-60:]))
        sys.exit(1)
    excl += sorted(bad)
    print(f"round {round_}: +{len(bad)} excluded, {len(set(excl))} in all", flush=True)
sys.exit(1)
