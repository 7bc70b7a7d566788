#!/usr/bin/env python3
"""Compiles <main>/res with every AAR's res through Debian's aapt into <target>/resources.ap_ and
writes R.java for each library package into <target>/generated-sources/aapt. Fails when aapt's R for
the app package gives a resource an id other than the one <main>/java/.../R.java holds (res/values/public.xml
pins them); that R.java is the one compiled. Writes Robolectric's test_config.properties."""
import os, re, subprocess, sys

main, aars, target = sys.argv[1:4]
gen = os.path.join(target, 'generated-sources', 'aapt')
app_r = 'com/quaratra/audiobook/R.java'
libs = [os.path.join(aars, d) for d in sorted(os.listdir(aars)) if not d.startswith('monitor-')]
res = ['-S', os.path.join(main, 'res')]
for lib in libs:
    if os.path.isdir(os.path.join(lib, 'res')):
        res += ['-S', os.path.join(lib, 'res')]
pkgs = sorted({re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1) for lib in libs})
apk = os.path.join(target, 'resources.ap_')
os.makedirs(gen, exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(main, 'AndroidManifest.xml'),
                *res, '--extra-packages', ':'.join(pkgs), '-A', os.path.join(main, 'assets'),
                '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen, '-F', apk], check=True)


def ids(path):
    """class.name -> value (an int, or a tuple for a styleable array) of an R.java."""
    out, parts = {}, re.split(r'class (\w+) \{', open(path, encoding='utf-8').read())
    for cls, body in zip(parts[1::2], parts[2::2]):
        for array, name, value in re.findall(r'public static (?:final )?int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', body):
            nums = tuple(int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', value))
            out[cls + '.' + name] = nums if array else nums[0]
    return out


given, made = ids(os.path.join(main, 'java', app_r)), ids(os.path.join(gen, app_r))
wrong = [f'{k}: R.java {given[k]} aapt {made[k]}' for k in sorted(given.keys() & made.keys()) if given[k] != made[k]]
if wrong:
    sys.exit('aapt gave other ids than R.java:\n' + '\n'.join(wrong))
os.remove(os.path.join(gen, app_r))

config = os.path.join(target, 'test-config', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
    fh.write(f'android_merged_manifest={os.path.join(main, "AndroidManifest.xml")}\n'
             f'android_resource_apk={apk}\nandroid_merged_assets={os.path.join(main, "assets")}\n'
             'android_custom_package=com.quaratra.audiobook\n')
