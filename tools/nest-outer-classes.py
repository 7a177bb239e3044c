#!/usr/bin/env python3
"""The protobuf and billing messages stand in the tree as top-level files named Outer$Inner.java,
while the code imports them as Outer.Inner. This folds every Outer$*.java of one package into the
outer class Outer.java (one nested static class each, as protoc lays them out) and rewrites the
remaining Outer$Inner references in src/main/java to Outer.Inner. Safe to run again: with no
Outer$*.java left it only rewrites references.
usage: python3 tools/nest-outer-classes.py"""
import collections, os, re, subprocess

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(top, "src", "main", "java")
split = re.compile(r"^([A-Z]\w*)\$([A-Z]\w*)\.java$")

groups = collections.defaultdict(list)
for dirpath, _, files in os.walk(src):
    for name in sorted(files):
        m = split.match(name)
        if m:
            groups[(dirpath, m.group(1))].append(os.path.join(dirpath, name))

for (dirpath, outer), paths in sorted(groups.items()):
    package, imports, bodies = None, [], []
    for path in paths:
        text = open(path, encoding="utf-8").read()
        package = re.search(r"^package [\w.]+;", text, re.M).group(0)
        for line in re.findall(r"^import [\w.*$]+;", text, re.M):
            if line not in imports:
                imports.append(line)
        body = re.sub(r"^(package|import) [\w.*$]+;\n", "", text, flags=re.M).strip("\n")
        body = re.sub(r"^(public\s+)?(final\s+)?class ", r"public static \2class ", body, count=1, flags=re.M)
        body = re.sub(r"\bclass " + re.escape(outer) + r"\$", "class ", body)
        body = re.sub(r"^(\s*(?:public|private|protected)\s+)" + re.escape(outer) + r"\$(\w+)\(", r"\1\2(", body, flags=re.M)
        bodies.append("\n".join(("    " + l) if l.strip() else "" for l in body.split("\n")))
    outer_path = os.path.join(dirpath, outer + ".java")
    text = (package + "\n\n" + "\n".join(imports) + "\n\n"
            + "/** The messages of one schema file, each nested in this outer class as protoc lays them out. */\n"
            + "public final class " + outer + " {\n    private " + outer + "() {\n    }\n\n"
            + "\n\n".join(bodies) + "\n}\n")
    open(outer_path, "w", encoding="utf-8").write(text)
    subprocess.run(["git", "rm", "-q"] + paths, cwd=top, check=True)
    subprocess.run(["git", "add", outer_path], cwd=top, check=True)

# Outer$Inner -> Outer.Inner everywhere (imports, types, class literals), for the messages that
# were split out; names such as AnswerProto$ThinAnswerBuilder declared inside a message stay.
NESTED = {
    "AnswerProto": "AnswerPhoto AnswerPhotoSize AnswerVideo AnswerVideoSize BackgroundImage BackgroundImageSize "
                   "LinearGradient Mention Mentions Background ThinAnswer Topic",
    "QuestionProto": "BasicProfile BasicQuestion QuestionPhoto QuestionPhotoSize QuestionTopic QuestionVideo "
                     "QuestionVideoSize",
    "ProfileProto": "ProfilePhotoImageProto ProfilePhotoProto ProfilePhotosProto ProfileThemeProto ZodiacSign",
    "InterestProto": "InterestGroup InterestGroups",
    "ChatAudioProto": "ChatAudio ChatAudioFormat",
    "ChatPhotoProto": "ChatPhoto ChatPhotoSize",
    "GiphyProto": "GiphyGif GiphyImage GiphyImages",
    "Billing": "SkuDetails YooKassaProduct",
}
ref = re.compile(r"\b(" + "|".join(NESTED) + r")\$([A-Z]\w*)\b")


def dotted(m):
    return m.group(1) + "." + m.group(2) if m.group(2) in NESTED[m.group(1)].split() else m.group(0)


for dirpath, _, files in os.walk(src):
    for name in files:
        if name.endswith((".java", ".kt")):
            path = os.path.join(dirpath, name)
            text = open(path, encoding="utf-8").read()
            new = ref.sub(dotted, text)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
