#!/usr/bin/perl
# Rewrites an unpacked AAR's res/ folder (written for aapt2) so that aapt v1 accepts it.
# usage: aapt1-fix-res.pl <res-dir>
#  - <id name="x"/>                        -> <item type="id" name="x"/>      (aapt v1 lacks the short form)
#  - <attr name="android:x" format=".."/>  -> <attr name="android:x"/>        (v1: "already defined")
#  - a repeated <attr name="x"/> in one declare-styleable is dropped           (v1: "already defined")
#  - every @id/x or @+id/x used in the folder but not declared in values gets an
#    <item type="id"> in values/aapt1_ids.xml                                  (v1: forward @id refs fail)
use strict; use warnings;
use File::Find;
my $res = shift or die "usage: $0 <res-dir>\n";
my (@values, @all);
find(sub { return unless /\.xml$/ && -f $_; push @all, $File::Find::name;
           push @values, $File::Find::name if $File::Find::dir =~ m{/values[^/]*$}; }, $res);

sub slurp { local $/; open my $f, '<', $_[0] or die "$_[0]: $!"; my $s = <$f>; close $f; $s }
sub spew  { open my $f, '>', $_[0] or die "$_[0]: $!"; print $f $_[1]; close $f }

my %declared;
for my $file (@values) {
  my $s = slurp($file); my $o = $s;
  $s =~ s{<id(\s+name=)}{<item type="id"$1}g;
  $s =~ s{</id>}{</item>}g;
  $s =~ s{(<declare-styleable\b.*?</declare-styleable>)}{
    my $b = $1; my %seen;
    $b =~ s{(<attr\b[^>]*?name="android:[^"]+")([^>]*?)(/?>)}{ my ($h,$m,$t)=($1,$2,$3); $m =~ s/\s*format="[^"]*"//; "$h$m$t" }ge;
    $b =~ s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
    $b =~ s{\s*<attr\s+name="([^"]+)"\s*/>}{ $seen{$1}++ ? "" : $& }ge;
    $b }gse;
  $declared{$1} = 1 while $s =~ m{<item\b[^>]*\btype="id"[^>]*\bname="([^"]+)"}g;
  $declared{$1} = 1 while $s =~ m{<item\b[^>]*\bname="([^"]+)"[^>]*\btype="id"}g;
  spew($file, $s) if $s ne $o;
}
my %used;
for my $file (@all) { my $s = slurp($file); $used{$1} = 1 while $s =~ m{"\@\+?id/([A-Za-z0-9_.]+)"}g; }
my @missing = sort grep { !$declared{$_} } keys %used;
if (@missing) {
  mkdir "$res/values" unless -d "$res/values";
  spew("$res/values/aapt1_ids.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
       . join('', map { "    <item type=\"id\" name=\"$_\"/>\n" } @missing) . "</resources>\n");
}
