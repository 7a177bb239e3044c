/*
 * Holds two kinds of public constants and no behaviour: scalar ints that all lie between 0 and 71,
 * and int arrays filled with large fixed numbers in two bands, one a little above 16.8 million and
 * one a little above 2.13 billion. In every non-empty array the values rise from the first entry
 * to the last, so entries from the lower band always come before entries from the upper band. The
 * class documentation calls the scalars positions into these arrays, but nothing in this file ties
 * a given scalar to a given array, so that pairing is made wherever the values are read. Every
 * member is static, and the private constructor keeps callers from creating instances.
 */
package app.resources;

/** Android 样式属性 ID 数组及其下标常量 */
public final class ResourceIds {
  /**
   * Neighbouring names carry unrelated values: A0 is 14 while A1 is 16 and A2 is 7. Each value has
   * to be read from its own declaration; it cannot be inferred from its place in this alphabetical
   * list.
   */
  public static final int A0=14;
  /**
   * Constants ending in 1 climb by one per capital letter, from A1=16 through V1=37, then skip to
   * W1=39, X1=40 and Y1=41. Changing one value in such a run leaves its neighbours as they are, so
   * any run a caller relies on has to be kept in step by hand.
   */
  public static final int A1=16;
  public static final int A2=7;
  public static final int A3=10;
  public static final int A4=5;
  /**
   * Zero is held by many names here, among them A5, A8, Aa, D6, E0, G and G3. Searching the file
   * for a number therefore does not locate a single constant, and two constants with equal values
   * are still separate names.
   */
  public static final int A5=0;
  /**
   * Constants ending in 7 form a long run across both cases: e7=0, f7=1 and so on up to z7=21,
   * which continues as A7=22 through F7=27. The run then resumes at G7=30 and goes up to K7=34.
   */
  public static final int A7=22;
  public static final int A8=0;
  public static final int Aa=0;
  /**
   * Constants ending in b form the longest run in the file: ab=10 up to zb=35, then Ab=36 up to
   * Xb=59, then Yb=62 and Zb=63. The c-suffix names carry on from ac=64 up to hc=71, which is the
   * largest scalar here.
   */
  public static final int Ab=36;
  public static final int B0=15;
  public static final int B1=17;
  public static final int B2=8;
  public static final int B3=11;
  public static final int B4=6;
  public static final int B5=1;
  public static final int B7=23;
  public static final int B8=1;
  public static final int B9=0;
  public static final int Ba=1;
  public static final int Bb=37;
  public static final int C0=16;
  public static final int C1=18;
  public static final int C2=9;
  public static final int C3=12;
  public static final int C4=7;
  public static final int C5=2;
  public static final int C7=24;
  public static final int C8=2;
  public static final int C9=1;
  public static final int Ca=2;
  public static final int Cb=38;
  public static final int D1=19;
  public static final int D2=10;
  public static final int D3=15;
  public static final int D4=8;
  public static final int D5=3;
  public static final int D6=0;
  public static final int D7=25;
  public static final int D8=3;
  public static final int D9=2;
  public static final int Da=3;
  public static final int Db=39;
  public static final int E0=0;
  public static final int E1=20;
  public static final int E2=11;
  public static final int E3=16;
  public static final int E4=9;
  public static final int E5=4;
  public static final int E6=1;
  public static final int E7=26;
  public static final int E8=4;
  public static final int E9=3;
  public static final int Ea=4;
  public static final int Eb=40;
  public static final int F0=1;
  public static final int F1=21;
  public static final int F2=12;
  public static final int F4=10;
  public static final int F5=6;
  public static final int F6=2;
  public static final int F7=27;
  public static final int F8=5;
  public static final int F9=4;
  public static final int Fa=5;
  public static final int Fb=41;
  /**
   * Single-capital names count up from G=0, H=1 and I=2 to Z=19, so each letter sits one above the
   * letter before it. Lower-case single letters form two shorter runs, l=0 to t=8 and w=0 to y=2.
   */
  public static final int G=0;
  public static final int G0=2;
  public static final int G1=22;
  public static final int G2=13;
  public static final int G3=0;
  public static final int G4=11;
  public static final int G5=7;
  public static final int G6=3;
  public static final int G7=30;
  public static final int G8=6;
  public static final int G9=5;
  public static final int Ga=6;
  /**
   * Gb is 42, which is where array sizes start to matter. Of the arrays below, only E, W2, X2, Z2,
   * e4 and Pa have more than 42 entries. A scalar of 42 or more is therefore in bounds only for
   * those six; k1 has exactly 42 entries, so its valid positions stop at 41.
   */
  public static final int Gb=42;
  public static final int H=1;
  public static final int H1=23;
  public static final int H2=14;
  public static final int H4=12;
  public static final int H5=8;
  public static final int H6=4;
  public static final int H7=31;
  public static final int H8=7;
  public static final int H9=6;
  public static final int Ha=7;
  public static final int Hb=43;
  public static final int I=2;
  /**
   * I0 starts a run of digit-0 names that climbs by one per letter, I0=0, J0=1, K0=2 and so on up
   * to Z0=17. A0, B0 and C0 sit outside that run at 14, 15 and 16.
   */
  public static final int I0=0;
  public static final int I1=24;
  public static final int I2=15;
  public static final int I3=0;
  public static final int I4=13;
  public static final int I5=9;
  public static final int I7=32;
  public static final int I8=8;
  public static final int I9=7;
  public static final int Ia=8;
  public static final int Ib=44;
  public static final int J=3;
  public static final int J0=1;
  public static final int J1=25;
  public static final int J2=16;
  public static final int J3=1;
  public static final int J4=14;
  public static final int J5=10;
  public static final int J6=0;
  public static final int J7=33;
  public static final int J8=9;
  public static final int J9=8;
  public static final int Ja=9;
  public static final int Jb=45;
  public static final int K=4;
  public static final int K0=2;
  public static final int K1=26;
  public static final int K2=17;
  public static final int K4=15;
  public static final int K6=1;
  public static final int K7=34;
  public static final int K9=9;
  public static final int Ka=10;
  public static final int Kb=46;
  public static final int L=5;
  public static final int L0=3;
  public static final int L1=27;
  public static final int L2=18;
  public static final int L4=16;
  public static final int L6=2;
  public static final int L8=0;
  public static final int La=12;
  public static final int Lb=47;
  public static final int M=6;
  public static final int M0=4;
  public static final int M1=28;
  public static final int M2=19;
  /**
   * M4 holds 19, the same value as M2 on the line above. The two are distinct fields, so changing
   * one does not change the other.
   */
  public static final int M4=19;
  public static final int M5=0;
  public static final int M6=3;
  public static final int M8=1;
  public static final int Ma=14;
  public static final int Mb=48;
  public static final int N=7;
  public static final int N0=5;
  public static final int N1=29;
  public static final int N2=20;
  public static final int N3=0;
  public static final int N4=20;
  public static final int N5=1;
  public static final int N6=4;
  public static final int N8=2;
  public static final int Nb=49;
  public static final int O=8;
  public static final int O0=6;
  public static final int O1=30;
  public static final int O2=21;
  public static final int O3=1;
  public static final int O4=21;
  public static final int O5=2;
  public static final int O6=5;
  public static final int O8=3;
  public static final int Oa=0;
  public static final int Ob=50;
  public static final int P=9;
  public static final int P0=7;
  public static final int P1=31;
  public static final int P2=22;
  public static final int P3=2;
  public static final int P5=3;
  public static final int P6=6;
  public static final int P8=4;
  public static final int Pb=51;
  public static final int Q=10;
  public static final int Q0=8;
  public static final int Q1=32;
  public static final int Q2=23;
  public static final int Q4=0;
  public static final int Q5=4;
  public static final int Q6=7;
  public static final int Q8=5;
  public static final int Qa=0;
  public static final int Qb=52;
  public static final int R=11;
  public static final int R0=9;
  public static final int R1=33;
  public static final int R4=1;
  public static final int R6=8;
  public static final int R7=0;
  public static final int R8=6;
  public static final int Ra=1;
  public static final int Rb=53;
  public static final int S=12;
  public static final int S0=10;
  public static final int S1=34;
  public static final int S2=0;
  public static final int S4=2;
  public static final int S5=0;
  public static final int S6=9;
  public static final int S8=9;
  public static final int S9=0;
  public static final int Sa=2;
  public static final int Sb=54;
  public static final int T=13;
  public static final int T0=11;
  public static final int T1=35;
  public static final int T2=1;
  public static final int T4=3;
  public static final int T5=1;
  public static final int T6=10;
  public static final int T7=0;
  public static final int T8=10;
  public static final int Ta=3;
  public static final int Tb=55;
  public static final int U=14;
  public static final int U0=12;
  public static final int U1=36;
  public static final int U6=11;
  public static final int U7=1;
  public static final int U9=0;
  public static final int Ua=4;
  public static final int Ub=56;
  public static final int V=15;
  public static final int V0=13;
  public static final int V1=37;
  public static final int V4=1;
  public static final int V5=0;
  public static final int V6=12;
  public static final int V8=2;
  public static final int V9=1;
  public static final int Va=5;
  public static final int Vb=57;
  public static final int W=16;
  public static final int W0=14;
  public static final int W1=39;
  public static final int W3=3;
  public static final int W4=2;
  public static final int W5=1;
  public static final int W6=13;
  public static final int W8=3;
  public static final int W9=2;
  public static final int Wa=6;
  public static final int Wb=58;
  public static final int X=17;
  public static final int X0=15;
  public static final int X1=40;
  public static final int X3=4;
  public static final int X4=3;
  public static final int X8=4;
  public static final int Xa=7;
  public static final int Xb=59;
  public static final int Y=18;
  public static final int Y0=16;
  public static final int Y1=41;
  public static final int Y3=5;
  public static final int Y4=4;
  public static final int Y5=0;
  public static final int Y6=0;
  public static final int Y7=0;
  public static final int Y8=5;
  public static final int Y9=0;
  public static final int Ya=8;
  public static final int Yb=62;
  public static final int Z=19;
  public static final int Z0=17;
  public static final int Z4=6;
  public static final int Z5=1;
  public static final int Z6=1;
  public static final int Z8=6;
  public static final int Z9=1;
  public static final int Za=9;
  public static final int Zb=63;
  public static final int a0=20;
  public static final int a1=18;
  public static final int a2=0;
  public static final int a5=7;
  public static final int a6=2;
  public static final int a7=2;
  public static final int a8=0;
  public static final int aa=2;
  public static final int ab=10;
  /**
   * ac=64 continues the b-suffix run. The c-suffix names go on one per letter to hc=71, and 71 is
   * the highest position that fits Pa, which has exactly 72 entries.
   */
  public static final int ac=64;
  public static final int b0=21;
  public static final int b1=19;
  public static final int b2=1;
  public static final int b5=8;
  public static final int b6=3;
  public static final int b7=3;
  public static final int b9=0;
  public static final int ba=3;
  public static final int bb=11;
  public static final int bc=65;
  public static final int c1=20;
  public static final int c2=2;
  public static final int c5=9;
  public static final int c6=4;
  public static final int c7=4;
  public static final int c8=0;
  public static final int c9=2;
  public static final int ca=4;
  public static final int cb=12;
  public static final int cc=66;
  public static final int d0=1;
  public static final int d1=21;
  public static final int d2=3;
  public static final int d6=5;
  public static final int d8=1;
  public static final int d9=3;
  public static final int da=5;
  public static final int db=13;
  public static final int dc=67;
  public static final int e0=2;
  public static final int e1=23;
  public static final int e2=4;
  public static final int e5=0;
  public static final int e7=0;
  public static final int e8=2;
  public static final int e9=4;
  public static final int ea=6;
  public static final int eb=14;
  public static final int ec=68;
  public static final int f0=3;
  public static final int f2=5;
  public static final int f5=1;
  public static final int f6=0;
  public static final int f7=1;
  public static final int f8=5;
  public static final int f9=5;
  public static final int fa=7;
  public static final int fb=15;
  public static final int fc=69;
  public static final int g0=4;
  public static final int g2=6;
  public static final int g3=0;
  public static final int g5=2;
  public static final int g6=1;
  public static final int g7=2;
  public static final int g8=6;
  public static final int g9=6;
  public static final int ga=8;
  public static final int gb=16;
  public static final int gc=70;
  public static final int h0=5;
  public static final int h3=2;
  public static final int h5=3;
  public static final int h6=2;
  public static final int h7=3;
  public static final int h8=7;
  public static final int h9=7;
  public static final int ha=9;
  public static final int hb=17;
  public static final int hc=71;
  public static final int i0=6;
  public static final int i1=3;
  public static final int i2=0;
  public static final int i3=3;
  public static final int i4=0;
  public static final int i5=4;
  public static final int i7=4;
  public static final int i8=8;
  public static final int i9=8;
  public static final int ia=10;
  public static final int ib=18;
  public static final int j0=7;
  public static final int j2=1;
  public static final int j3=4;
  public static final int j4=1;
  public static final int j5=5;
  public static final int j6=0;
  public static final int j7=5;
  public static final int j8=9;
  public static final int j9=9;
  public static final int ja=11;
  public static final int jb=19;
  /**
   * The c-suffix names restart here: jc=0, kc=1 and lc=2. A separate run then goes from oc=0 up to
   * vc=7, so the same suffix carries two unrelated sequences.
   */
  public static final int jc=0;
  public static final int k0=8;
  public static final int k2=2;
  public static final int k3=5;
  public static final int k5=6;
  public static final int k6=1;
  public static final int k7=6;
  public static final int k8=10;
  public static final int k9=10;
  public static final int ka=12;
  public static final int kb=20;
  public static final int kc=1;
  /**
   * l, m, n and onward up to t take 0 through 8, one step per letter. The capitalised
   * single-letter names hold different values, for example L=5 against l=0.
   */
  public static final int l=0;
  public static final int l1=0;
  public static final int l3=6;
  public static final int l5=7;
  public static final int l6=2;
  public static final int l7=7;
  public static final int l8=15;
  public static final int l9=11;
  public static final int la=13;
  public static final int lb=21;
  public static final int lc=2;
  public static final int m=1;
  public static final int m0=0;
  public static final int m1=1;
  public static final int m2=0;
  public static final int m5=8;
  public static final int m7=8;
  public static final int m8=16;
  public static final int m9=12;
  public static final int ma=14;
  public static final int mb=22;
  public static final int n=2;
  public static final int n0=1;
  public static final int n1=3;
  public static final int n2=1;
  public static final int n3=0;
  public static final int n5=9;
  public static final int n7=9;
  public static final int n8=17;
  public static final int n9=13;
  public static final int na=15;
  public static final int nb=23;
  public static final int o=3;
  public static final int o0=2;
  public static final int o1=4;
  public static final int o3=1;
  public static final int o4=0;
  public static final int o6=0;
  public static final int o7=10;
  public static final int o9=14;
  public static final int oa=16;
  public static final int ob=24;
  public static final int oc=0;
  public static final int p=4;
  public static final int p0=3;
  public static final int p1=5;
  public static final int p2=0;
  public static final int p4=1;
  public static final int p5=0;
  public static final int p6=1;
  public static final int p7=11;
  public static final int p8=0;
  public static final int p9=15;
  public static final int pa=17;
  public static final int pb=25;
  public static final int pc=1;
  public static final int q=5;
  public static final int q0=4;
  public static final int q1=6;
  public static final int q2=1;
  public static final int q3=0;
  public static final int q4=2;
  public static final int q5=1;
  public static final int q6=2;
  public static final int q7=12;
  public static final int q8=3;
  public static final int q9=16;
  public static final int qa=18;
  public static final int qb=26;
  public static final int qc=2;
  public static final int r=6;
  public static final int r0=5;
  public static final int r1=7;
  public static final int r2=2;
  public static final int r3=1;
  public static final int r4=3;
  public static final int r5=2;
  public static final int r6=3;
  public static final int r7=13;
  public static final int r8=4;
  public static final int r9=17;
  public static final int ra=19;
  public static final int rb=27;
  public static final int rc=3;
  public static final int s=7;
  public static final int s0=6;
  public static final int s1=8;
  public static final int s3=2;
  public static final int s4=4;
  public static final int s5=3;
  public static final int s6=4;
  public static final int s7=14;
  public static final int s8=7;
  public static final int s9=18;
  public static final int sa=20;
  public static final int sb=28;
  public static final int sc=4;
  public static final int t=8;
  public static final int t0=7;
  public static final int t1=9;
  public static final int t2=0;
  public static final int t3=3;
  public static final int t4=5;
  public static final int t5=4;
  public static final int t7=15;
  public static final int t8=8;
  public static final int t9=19;
  public static final int ta=21;
  public static final int tb=29;
  public static final int tc=5;
  public static final int u0=8;
  public static final int u1=10;
  public static final int u2=1;
  public static final int u3=4;
  public static final int u5=5;
  public static final int u7=16;
  public static final int u8=9;
  public static final int u9=20;
  public static final int ua=22;
  public static final int ub=30;
  public static final int uc=6;
  public static final int v0=9;
  public static final int v1=11;
  public static final int v2=2;
  public static final int v3=5;
  public static final int v4=0;
  public static final int v5=6;
  public static final int v7=17;
  public static final int v8=14;
  public static final int v9=21;
  public static final int va=23;
  public static final int vb=31;
  public static final int vc=7;
  /**
   * w, x and y restart at 0, so w equals l, x equals m and y equals n. Each of these is still a
   * separate constant.
   */
  public static final int w=0;
  public static final int w0=10;
  public static final int w1=12;
  public static final int w2=3;
  public static final int w3=6;
  public static final int w4=1;
  public static final int w5=7;
  public static final int w7=18;
  public static final int w8=15;
  public static final int w9=22;
  public static final int wa=24;
  public static final int wb=32;
  public static final int x=1;
  public static final int x0=11;
  public static final int x1=13;
  public static final int x2=4;
  public static final int x3=7;
  public static final int x4=2;
  public static final int x5=11;
  public static final int x7=19;
  public static final int x8=22;
  public static final int x9=23;
  public static final int xa=25;
  public static final int xb=33;
  public static final int y=2;
  public static final int y0=12;
  public static final int y1=14;
  public static final int y2=5;
  public static final int y3=8;
  public static final int y4=3;
  public static final int y5=12;
  public static final int y7=20;
  public static final int y8=25;
  public static final int y9=24;
  public static final int ya=26;
  public static final int yb=34;
  public static final int z0=13;
  public static final int z1=15;
  public static final int z2=6;
  public static final int z3=9;
  public static final int z4=4;
  public static final int z7=21;
  /**
   * zb=35 is the last scalar declared. Its run carries on at Ab=36 near the top of the list,
   * because capital names sort before lower-case ones in this file.
   */
  public static final int zb=35;


  /**
   * The final modifier fixes only the reference held in each array field. A write to one element
   * is seen by every other reader of that field, because they all share the same array object. a
   * holds 29 entries, all from the upper band. Five of its values, 2130968660, 2130968667,
   * 2130969295, 2130969940 and 2130970096, are also five of the six entries of e. Its run from
   * 2130969000 to 2130969005 also appears inside mc.
   */
  public static final int[] a = {
    2130968660, 2130968667, 2130968668, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
    2130969005, 2130969076, 2130969109, 2130969110, 2130969152, 2130969295, 2130969303, 2130969310,
    2130969311, 2130969315, 2130969335, 2130969370, 2130969516, 2130969653, 2130969719, 2130969740,
    2130969741, 2130969936, 2130969940, 2130970082, 2130970096,
  };

  /**
   * A single entry. The same value is also the first entry of b3, g4 and d7.
   */
  public static final int[] b = {
    16842931,
  };

  /**
   * A single entry, 16843071, which also appears in h1, W2, X2, Z2 and nc.
   */
  public static final int[] c = {
    16843071,
  };

  /**
   * d is empty, so its length is 0. Any indexed read throws ArrayIndexOutOfBoundsException, while
   * a for-each loop over it simply runs zero times.
   */
  public static final int[] d = {
  };

  /**
   * Six entries. All but 2130968884 also occur in a.
   */
  public static final int[] e = {
    2130968660, 2130968667, 2130968884, 2130969295, 2130969940, 2130970096,
  };

  /**
   * Two entries, both from the upper band, so the valid positions are 0 and 1.
   */
  public static final int[] f = {
    2130969187, 2130969349,
  };

  /**
   * Eight entries: one lower-band value, 16842994, followed by seven upper-band values. 16842994
   * also appears in T9 and Cc.
   */
  public static final int[] g = {
    16842994, 2130968735, 2130968738, 2130969505, 2130969506, 2130969647, 2130969864, 2130969876,
  };

  /**
   * h holds exactly the same six values in the same order as N9. They are still two separate array
   * objects, so h == N9 is false and only Arrays.equals reports them as equal.
   */
  public static final int[] h = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
  };

  /**
   * Two entries. The second, 16843161, is also the first entry of j and the only entry of O9.
   */
  public static final int[] i = {
    16842960, 16843161,
  };

  /**
   * Four lower-band entries. The last three, 16843849 to 16843851, are consecutive.
   */
  public static final int[] j = {
    16843161, 16843849, 16843850, 16843851,
  };

  /**
   * Nine entries, three from the lower band and six from the upper. It includes 2130969152, which
   * is also the sole entry of e3.
   */
  public static final int[] k = {
    16842964, 16843919, 16844096, 2130969152, 2130969188, 2130969492, 2130969493, 2130969494,
    2130969924,
  };

  /**
   * Four entries. K5 holds 2130969918 and 2130969919, which fall numerically between the second
   * and third entries here but are not part of this array.
   */
  public static final int[] u = {
    2130969915, 2130969916, 2130969920, 2130969921,
  };

  public static final int[] v = {
    2130969487, 2130969488, 2130969489,
  };

  /**
   * z is empty, just like d. Because each initializer creates its own array, d == z is false even
   * though both have length 0 and reading any position of either throws.
   */
  public static final int[] z = {
  };

  /**
   * Four entries: 16843033 followed by three upper-band values.
   */
  public static final int[] A = {
    16843033, 2130969903, 2130970079, 2130970080,
  };

  /**
   * Four entries: 16843074, which also appears in Q9, followed by the consecutive run 2130970073
   * to 2130970075.
   */
  public static final int[] B = {
    16843074, 2130970073, 2130970074, 2130970075,
  };

  /**
   * Seven lower-band entries. The first, 16842804, also opens D, i6, k1, b8, o8, ic and nc.
   */
  public static final int[] C = {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
  };

  /**
   * 22 entries. The last four, 2130969266, 2130969276, 2130969992 and 2130970047, are also the
   * last four entries of za, in the same order.
   */
  public static final int[] D = {
    16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969127, 2130969128,
    2130969129, 2130969130, 2130969132, 2130969133, 2130969134, 2130969135, 2130969156, 2130969228,
    2130969266, 2130969276, 2130969403, 2130969496, 2130969992, 2130970047,
  };

  /**
   * E has 127 entries, so its valid positions run from 0 to 126. It is the only array here whose
   * length exceeds every scalar in the file by more than fifty. Its first two entries come from
   * the lower band.
   */
  public static final int[] E = {
    16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
    2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
    2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
    2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
    2130968610, 2130968611, 2130968616, 2130968623, 2130968624, 2130968625, 2130968626, 2130968651,
    2130968707, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968740, 2130968741,
    2130968829, 2130968840, 2130968897, 2130968899, 2130968902, 2130968907, 2130968908, 2130968909,
    2130968910, 2130968942, 2130968944, 2130968966, 2130969015, 2130969099, 2130969104, 2130969105,
    2130969115, 2130969120, 2130969139, 2130969140, 2130969144, 2130969145, 2130969147, 2130969310,
    2130969329, 2130969501, 2130969502, 2130969503, 2130969504, 2130969507, 2130969508, 2130969509,
    2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969687, 2130969688,
    2130969689, 2130969718, 2130969720, 2130969762, 2130969765, 2130969766, 2130969767, 2130969796,
    2130969801, 2130969803, 2130969804, 2130969891, 2130969892, 2130969953, 2130970015, 2130970017,
    2130970018, 2130970019, 2130970021, 2130970022, 2130970023, 2130970024, 2130970035, 2130970036,
    2130970099, 2130970100, 2130970102, 2130970103, 2130970147, 2130970162, 2130970163, 2130970164,
    2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171,
  };

  /**
   * 22 entries, all from the upper band. Most of them lie in two tight runs near 2130968671 and
   * 2130968685.
   */
  public static final int[] F = {
    2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677, 2130968678,
    2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130969312,
    2130969313, 2130969573, 2130969661, 2130969663, 2130970145, 2130970146,
  };

  /**
   * Nine entries. 16843065 comes first, and it is the only lower-band value.
   */
  public static final int[] c0 = {
    16843065, 2130969300, 2130969336, 2130969590, 2130969850, 2130969854, 2130970112, 2130970115,
    2130970120,
  };

  /**
   * 17 entries, all from the upper band. This includes the consecutive run 2130969206 to
   * 2130969212.
   */
  public static final int[] l0 = {
    2130968621, 2130968669, 2130969152, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
    2130969211, 2130969212, 2130969304, 2130969584, 2130969652, 2130969679, 2130969681, 2130969682,
    2130969777,
  };

  public static final int[] D0 = {
    16843072, 2130968990, 2130969363,
  };

  /**
   * 24 entries. The first five match the first five of U8. The seven values from 2130969522 to
   * 2130969685 also make up all of V3, in the same order.
   */
  public static final int[] H0 = {
    16843039, 16843040, 16843840, 2130968669, 2130968692, 2130968693, 2130968694, 2130968695,
    2130968696, 2130968698, 2130968699, 2130968700, 2130968701, 2130969286, 2130969522, 2130969523,
    2130969524, 2130969679, 2130969681, 2130969682, 2130969685, 2130969811, 2130969819, 2130969849,
  };

  public static final int[] f1 = {
    2130968633,
  };

  public static final int[] g1 = {
    2130969760, 2130969847,
  };

  /**
   * 13 entries. Its last five values are drawn from the consecutive run 2130969006 to 2130969012,
   * which K8 holds in full; this array leaves out 2130969008 and 2130969011.
   */
  public static final int[] h1 = {
    16843071, 16843072, 2130968803, 2130968804, 2130968805, 2130968807, 2130968808, 2130968809,
    2130969006, 2130969007, 2130969009, 2130969010, 2130969012,
  };

  /**
   * Four entries: 16843016 followed by the consecutive run 2130968826 to 2130968828.
   */
  public static final int[] j1 = {
    16843016, 2130968826, 2130968827, 2130968828,
  };

  /**
   * k1 has 42 entries, so its valid positions run from 0 to 41. The first seven come from the
   * lower band.
   */
  public static final int[] k1 = {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968832, 2130968833,
    2130968837, 2130968838, 2130968841, 2130968842, 2130968843, 2130968845, 2130968846, 2130968847,
    2130968848, 2130968849, 2130968850, 2130968851, 2130968856, 2130968857, 2130968858, 2130968860,
    2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130969171,
    2130969301, 2130969316, 2130969321, 2130969780, 2130969811, 2130969819, 2130969860, 2130970037,
    2130970052,
  };

  /**
   * Seven entries, all from the upper band. 2130969806 and 2130969879 also end P4.
   */
  public static final int[] Z1 = {
    2130968831, 2130968852, 2130968853, 2130968854, 2130969806, 2130969877, 2130969879,
  };

  public static final int[] h2 = {
    2130969337, 2130969344, 2130969346,
  };

  public static final int[] l2 = {
    2130968873, 2130968876,
  };

  /**
   * Three entries. The middle value, 2130969553, is the only entry of Q7.
   */
  public static final int[] o2 = {
    2130968874, 2130969553, 2130969807,
  };

  /**
   * 24 entries, all from the upper band. This includes the run 2130969190 to 2130969197.
   */
  public static final int[] s2 = {
    2130968888, 2130968889, 2130968890, 2130969013, 2130969190, 2130969191, 2130969192, 2130969193,
    2130969194, 2130969195, 2130969196, 2130969197, 2130969205, 2130969278, 2130969579, 2130969790,
    2130969792, 2130969925, 2130970082, 2130970084, 2130970085, 2130970092, 2130970095, 2130970098,
  };

  public static final int[] R2 = {
    2130969414, 2130969415,
  };

  /**
   * Five entries: three from the lower band, ending at 16844359, which is the largest lower-band
   * value in the file, then two from the upper band.
   */
  public static final int[] U2 = {
    16843173, 16843551, 16844359, 2130968634, 2130969398,
  };

  /**
   * Four entries. The first two, 16843015 and 2130968732, also open z5, and 2130968742 appears in
   * z5 and R5.
   */
  public static final int[] V2 = {
    16843015, 2130968732, 2130968742, 2130968743,
  };

  /**
   * W2 has 132 entries, the most of any array here. Compared with Z2, it has six values Z2 lacks:
   * 2130969434, 2130969457, 2130969755, 2130969756, 2130970123 and 2130970152. It lacks four
   * values Z2 has. That gives 130 + 6 − 4 = 132.
   */
  public static final int[] W2 = {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641,
    2130968687, 2130968688, 2130968689, 2130968823, 2130968995, 2130968996, 2130969126, 2130969246,
    2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
    2130969255, 2130969256, 2130969257, 2130969258, 2130969260, 2130969261, 2130969262, 2130969263,
    2130969264, 2130969290, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421,
    2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
    2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437,
    2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
    2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
    2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461,
    2130969466, 2130969467, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476,
    2130969477, 2130969480, 2130969491, 2130969641, 2130969642, 2130969695, 2130969705, 2130969711,
    2130969755, 2130969756, 2130969757, 2130970123, 2130970125, 2130970127, 2130970152,
  };

  /**
   * X2 has 115 entries. Its long upper-band run starting at 2130969246 is also found, with small
   * gaps, in W2, Z2 and e4.
   */
  public static final int[] X2 = {
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968687, 2130968688, 2130968689,
    2130968823, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968992, 2130968995,
    2130968996, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
    2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969260, 2130969261,
    2130969262, 2130969263, 2130969264, 2130969290, 2130969407, 2130969416, 2130969417, 2130969418,
    2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
    2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434,
    2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
    2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450,
    2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458,
    2130969459, 2130969460, 2130969461, 2130969466, 2130969467, 2130969471, 2130969472, 2130969473,
    2130969474, 2130969475, 2130969476, 2130969477, 2130969480, 2130969485, 2130969491,
  };

  public static final int[] Y2 = {
    2130968998, 2130969710,
  };

  /**
   * Z2 has 130 entries. Compared with W2, it adds 16843189, 16843190, 2130968991 and 2130969096,
   * and drops six values that W2 keeps.
   */
  public static final int[] Z2 = {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
    2130968638, 2130968641, 2130968687, 2130968688, 2130968689, 2130968823, 2130968991, 2130968995,
    2130968996, 2130969096, 2130969126, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
    2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
    2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969290, 2130969416, 2130969417,
    2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
    2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433,
    2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
    2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450,
    2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969458, 2130969459,
    2130969460, 2130969461, 2130969466, 2130969467, 2130969471, 2130969472, 2130969473, 2130969474,
    2130969475, 2130969476, 2130969477, 2130969480, 2130969491, 2130969641, 2130969642, 2130969695,
    2130969705, 2130969711, 2130969757, 2130970125, 2130970127,
  };

  /**
   * Two entries, both from the upper band.
   */
  public static final int[] a3 = {
    2130969397, 2130969923,
  };

  /**
   * Seven entries. The first, 16842931, is the only entry of b.
   */
  public static final int[] b3 = {
    16842931, 2130969411, 2130969412, 2130969413, 2130969462, 2130969478, 2130969479,
  };

  /**
   * Eleven entries. All but the first and last lie in the run 2130969070 to 2130969079, which
   * skips 2130969076.
   */
  public static final int[] c3 = {
    2130968649, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969077,
    2130969078, 2130969079, 2130969586,
  };

  public static final int[] d3 = {
    2130968647, 2130968648, 2130968686, 2130968896, 2130969131, 2130969284, 2130969890, 2130970058,
  };

  /**
   * A single entry, 2130969152. The same value occurs in many other arrays, among them a, k, l0,
   * f3, p3, u4, I6, d7, b8 and A9.
   */
  public static final int[] e3 = {
    2130969152,
  };

  public static final int[] f3 = {
    2130968887, 2130969152, 2130969198, 2130969199, 2130969301, 2130969860, 2130969865,
  };

  public static final int[] m3 = {
    2130968690, 2130968691,
  };

  /**
   * 17 entries. The first, 16842766, also opens P4, t6 and a9.
   */
  public static final int[] p3 = {
    16842766, 2130968669, 2130968670, 2130968706, 2130969152, 2130969171, 2130969213, 2130969214,
    2130969301, 2130969314, 2130969576, 2130969737, 2130969780, 2130969811, 2130969819, 2130969860,
    2130970137,
  };

  /**
   * The single entry 2130968690 is also the first of the two entries of m3.
   */
  public static final int[] F3 = {
    2130968690,
  };

  public static final int[] H3 = {
    2130969385, 2130969497,
  };

  public static final int[] K3 = {
    2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
  };

  /**
   * Ten entries. The first five, from 16844082 to 16844144, come from the lower band.
   */
  public static final int[] L3 = {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969265, 2130969275, 2130969276, 2130969277,
    2130970132,
  };

  public static final int[] M3 = {
    16843017, 16843264, 2130969280,
  };

  /**
   * Three lower-band entries. R3 is the same list without the middle value, 16842960, so position
   * 1 reads 16842960 here but 16842961 in R3.
   */
  public static final int[] Q3 = {
    16842755, 16842960, 16842961,
  };

  public static final int[] R3 = {
    16842755, 16842961,
  };

  /**
   * Twelve entries, all from the lower band. The last four, 16844048 to 16844051, are consecutive.
   */
  public static final int[] S3 = {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
    16844049, 16844050, 16844051,
  };

  public static final int[] T3 = {
    16843173, 16844052,
  };

  /**
   * 14 entries, all from the upper band. This includes the run 2130969330 to 2130969333.
   */
  public static final int[] U3 = {
    2130968636, 2130968703, 2130968726, 2130969014, 2130969067, 2130969330, 2130969331, 2130969332,
    2130969333, 2130969675, 2130969782, 2130969783, 2130969786, 2130970154,
  };

  public static final int[] V3 = {
    2130969522, 2130969523, 2130969524, 2130969679, 2130969681, 2130969682, 2130969685,
  };

  /**
   * 19 entries. All twelve values of wc appear here, along with 16843551 and six more upper-band
   * values.
   */
  public static final int[] Z3 = {
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130969069, 2130969282, 2130969641, 2130969643, 2130970123, 2130970125,
    2130970127,
  };

  /**
   * 21 entries. The first 16 match the first 16 of c4. a4 ends with 2130970156 to 2130970160,
   * while c4 ends one lower, with 2130970155 to 2130970159.
   */
  public static final int[] a4 = {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130969069, 2130969282, 2130969641, 2130969643, 2130970125, 2130970127, 2130970156,
    2130970157, 2130970158, 2130970159, 2130970160,
  };

  /**
   * Twelve entries, all from the upper band, ending with 2130970125.
   */
  public static final int[] b4 = {
    2130969069, 2130969126, 2130969282, 2130969395, 2130969643, 2130969695, 2130969697, 2130969698,
    2130969699, 2130969700, 2130969880, 2130970125,
  };

  /**
   * 21 entries. This is the counterpart of a4: position 16 holds 2130970155 here but 2130970156 in
   * a4.
   */
  public static final int[] c4 = {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130969069, 2130969282, 2130969641, 2130969643, 2130970125, 2130970127, 2130970155,
    2130970156, 2130970157, 2130970158, 2130970159,
  };

  /**
   * 13 entries, all from the upper band. The last three, 2130970149 to 2130970151, are
   * consecutive.
   */
  public static final int[] d4 = {
    2130969282, 2130969643, 2130969644, 2130969645, 2130969665, 2130969667, 2130969668, 2130970129,
    2130970130, 2130970131, 2130970149, 2130970150, 2130970151,
  };

  /**
   * e4 has 76 entries, so its valid positions run from 0 to 75. Its run from 2130969416 skips
   * 2130969450, which W2, X2 and Z2 all include.
   */
  public static final int[] e4 = {
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
    2130968687, 2130968688, 2130968689, 2130968823, 2130968995, 2130968996, 2130969290, 2130969416,
    2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424,
    2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432,
    2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
    2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448,
    2130969449, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457,
    2130969458, 2130969459, 2130969460, 2130969461, 2130969466, 2130969467, 2130969471, 2130969472,
    2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969480, 2130969491, 2130969575,
    2130969581, 2130969589, 2130969594,
  };

  /**
   * Nine entries: five from the lower band, then four from the upper band.
   */
  public static final int[] f4 = {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130969110, 2130969118, 2130969582, 2130969858,
  };

  public static final int[] g4 = {
    16842931, 16842996, 16842997, 16843137,
  };

  public static final int[] h4 = {
    2130969334, 2130969338,
  };

  public static final int[] k4 = {
    16843436, 16843437,
  };

  public static final int[] l4 = {
    2130968662, 2130968663, 2130968664, 2130968665,
  };

  public static final int[] m4 = {
    2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
  };

  public static final int[] n4 = {
    16843296, 16843916, 2130969872, 2130969873, 2130969874, 2130969875,
  };

  /**
   * 22 entries. The four consecutive values 16843191 to 16843194 also open the upper part of d5.
   */
  public static final int[] u4 = {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130969023,
    2130969152, 2130969315, 2130969317, 2130969318, 2130969319, 2130969322, 2130969323, 2130969780,
    2130969811, 2130969819, 2130969928, 2130969929, 2130970097,
  };

  public static final int[] P4 = {
    16842766, 2130968830, 2130969806, 2130969879,
  };

  /**
   * Ten entries. These are 16843277, the run 2130969082 to 2130969085, and, at the end, 2130970172
   * to 2130970174, which are the largest values in the file.
   */
  public static final int[] U4 = {
    16843277, 2130969082, 2130969083, 2130969084, 2130969085, 2130969659, 2130969764, 2130970172,
    2130970173, 2130970174,
  };

  /**
   * Ten entries. The first four, 16843191 to 16843194, are consecutive lower-band values.
   */
  public static final int[] d5 = {
    16843191, 16843192, 16843193, 16843194, 2130969361, 2130969377, 2130969378, 2130969386,
    2130969387, 2130969391,
  };

  /**
   * 13 entries. 16843237 is the only lower-band value.
   */
  public static final int[] o5 = {
    16843237, 2130968806, 2130968832, 2130968834, 2130968835, 2130968836, 2130968837, 2130969780,
    2130969811, 2130969819, 2130969917, 2130969928, 2130969929,
  };

  /**
   * Eleven entries. The array holds both values of R5 and the single value of R9, and it begins
   * with the same two values as V2.
   */
  public static final int[] z5 = {
    16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968742, 2130968821, 2130968839,
    2130969176, 2130969183, 2130970139,
  };

  public static final int[] K5 = {
    2130969918, 2130969919,
  };

  public static final int[] L5 = {
    2130969111, 2130969116, 2130969117, 2130969119, 2130969404,
  };

  public static final int[] R5 = {
    2130968742, 2130970139,
  };

  /**
   * The pair 2130969811 and 2130969819 occurs together in many other arrays, including k1, p3, u4,
   * o5, d7, K8, U8, A9 and Pa.
   */
  public static final int[] U5 = {
    2130969811, 2130969819,
  };

  public static final int[] X5 = {
    2130970061, 2130970062, 2130970063, 2130970116, 2130970117, 2130970118,
  };

  /**
   * Three entries. This differs from i6 only in position 0: 16843958 here against 16842804 there.
   * Positions 1 and 2 hold the same values in both.
   */
  public static final int[] e6 = {
    16843958, 16844159, 2130969496,
  };

  /**
   * The counterpart of e6. The final value, 2130969496, also appears in D.
   */
  public static final int[] i6 = {
    16842804, 16844159, 2130969496,
  };

  public static final int[] m6 = {
    2130968875, 2130969396,
  };

  public static final int[] n6 = {
    2130969517, 2130969519, 2130969652, 2130969937, 2130970083,
  };

  /**
   * Six lower-band entries. The first five also occur in u6, but 16843232 does not.
   */
  public static final int[] t6 = {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
  };

  /**
   * 23 entries: 13 from the lower band, then 10 from the upper band.
   */
  public static final int[] u6 = {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968635, 2130968999,
    2130969322, 2130969323, 2130969662, 2130969852, 2130970105,
  };

  /**
   * Nine entries. The lower-band run 16843052 to 16843057 sits between 16842926 and two upper-band
   * values.
   */
  public static final int[] v6 = {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969736, 2130969930,
  };

  public static final int[] w6 = {
    2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600,
  };

  /**
   * Ten entries, all from the upper band. This includes the run 2130969755 to 2130969757.
   */
  public static final int[] x6 = {
    2130968638, 2130968641, 2130969126, 2130969640, 2130969642, 2130969695, 2130969755, 2130969756,
    2130969757, 2130970125,
  };

  public static final int[] y6 = {
    2130969666, 2130969669,
  };

  public static final int[] z6 = {
    2130968644, 2130969068, 2130969407, 2130969601, 2130969641, 2130969861,
  };

  public static final int[] A6 = {
    2130969086, 2130969408,
  };

  public static final int[] B6 = {
    2130969988, 2130969989, 2130969990,
  };

  public static final int[] C6 = {
    16843093, 16843097, 16843173, 2130969521, 2130969811,
  };

  /**
   * 14 entries, all from the upper band. This includes 2130969152, the sole value of e3.
   */
  public static final int[] I6 = {
    2130968669, 2130969152, 2130969359, 2130969360, 2130969365, 2130969366, 2130969371, 2130969372,
    2130969375, 2130969389, 2130969390, 2130969391, 2130969402, 2130969583,
  };

  public static final int[] X6 = {
    2130969293, 2130969369, 2130969585, 2130969679, 2130969685,
  };

  /**
   * d7 has 35 entries, so its valid positions run from 0 to 34. The first four come from the lower
   * band.
   */
  public static final int[] d7 = {
    16842931, 16842964, 16842973, 16843039, 2130968710, 2130969116, 2130969117, 2130969137,
    2130969152, 2130969293, 2130969360, 2130969362, 2130969364, 2130969365, 2130969366, 2130969368,
    2130969375, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
    2130969388, 2130969391, 2130969392, 2130969583, 2130969811, 2130969819, 2130969931, 2130969932,
    2130969933, 2130969934, 2130970107,
  };

  public static final int[] L7 = {
    2130968872, 2130969986,
  };

  /**
   * 19 entries, all from the upper band. This includes the run 2130969898 to 2130969902.
   */
  public static final int[] M7 = {
    2130968650, 2130969121, 2130969122, 2130969123, 2130969495, 2130969570, 2130969580, 2130969646,
    2130969657, 2130969671, 2130969781, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902,
    2130970108, 2130970109, 2130970110,
  };

  public static final int[] N7 = {
    16843126, 16843465, 2130969674,
  };

  public static final int[] O7 = {
    2130969914,
  };

  /**
   * Five entries, split into two lower-band values and three upper-band values.
   */
  public static final int[] P7 = {
    16842972, 16843551, 2130969450, 2130969641, 2130970152,
  };

  public static final int[] Q7 = {
    2130969553,
  };

  public static final int[] S7 = {
    2130969592, 2130970144,
  };

  public static final int[] V7 = {
    2130969677, 2130969684,
  };

  /**
   * Twelve entries. The run 2130969220 to 2130969224 follows three lower-band values.
   */
  public static final int[] W7 = {
    16842948, 16842987, 16842993, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
    2130969409, 2130969779, 2130969889, 2130969904,
  };

  public static final int[] X7 = {
    2130969351,
  };

  public static final int[] Z7 = {
    2130968697,
  };

  /**
   * 18 entries, four of them from the lower band.
   */
  public static final int[] b8 = {
    16842804, 16843087, 16843088, 16843104, 2130968869, 2130969087, 2130969090, 2130969152,
    2130969279, 2130969302, 2130969652, 2130969732, 2130969787, 2130969794, 2130969859, 2130969928,
    2130969929, 2130970081,
  };

  /**
   * o8 has 27 entries, so its valid positions run from 0 to 26. The first seven come from the
   * lower band.
   */
  public static final int[] o8 = {
    16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639, 2130968640,
    2130968652, 2130968877, 2130968989, 2130969089, 2130969288, 2130969293, 2130969302, 2130969324,
    2130969406, 2130969758, 2130969759, 2130969793, 2130969794, 2130969795, 2130969935, 2130969944,
    2130970138, 2130970153,
  };

  /**
   * Ten entries, all from the upper band. They run from 2130969018 to 2130969028 and skip only
   * 2130969023.
   */
  public static final int[] z8 = {
    2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969024, 2130969025, 2130969026,
    2130969027, 2130969028,
  };

  /**
   * Eleven entries. These are the full run 2130969006 to 2130969012, then the pair held by U5,
   * then 2130969928 and 2130969929.
   */
  public static final int[] K8 = {
    2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969811,
    2130969819, 2130969928, 2130969929,
  };

  public static final int[] U8 = {
    16843039, 16843040, 16843840, 2130968669, 2130968692, 2130969017, 2130969811, 2130969819,
  };

  /**
   * 25 entries, five of them from the lower band.
   */
  public static final int[] a9 = {
    16842766, 16842788, 16843078, 16843486, 16843487, 2130969291, 2130969292, 2130969400, 2130969401,
    2130969593, 2130970059, 2130970060, 2130970064, 2130970065, 2130970066, 2130970070, 2130970071,
    2130970072, 2130970076, 2130970077, 2130970078, 2130970112, 2130970113, 2130970114, 2130970119,
  };

  public static final int[] z9 = {
    2130969882, 2130969883, 2130969884,
  };

  /**
   * Ten entries. 16843039 is the only lower-band value.
   */
  public static final int[] A9 = {
    16843039, 2130968613, 2130968642, 2130968666, 2130968669, 2130968670, 2130969152, 2130969571,
    2130969811, 2130969819,
  };

  public static final int[] L9 = {
    16842930, 16843126, 16843131, 16843362, 2130969719,
  };

  public static final int[] M9 = {
    16842960, 2130968997,
  };

  public static final int[] N9 = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
  };

  public static final int[] O9 = {
    16843161,
  };

  public static final int[] P9 = {
    2130969091,
  };

  /**
   * 14 entries. The three lower-band values come first.
   */
  public static final int[] Q9 = {
    16843044, 16843045, 16843074, 2130969863, 2130969897, 2130969949, 2130969950, 2130969954,
    2130970067, 2130970068, 2130970069, 2130970111, 2130970121, 2130970122,
  };

  public static final int[] R9 = {
    2130970139,
  };

  public static final int[] T9 = {
    16842754, 16842994, 16843087,
  };

  /**
   * 27 entries, all from the upper band. These are the unbroken run 2130969957 to 2130969978, then
   * 2130969980, 2130969981 and 2130969983 to 2130969985, giving 22 + 5 = 27.
   */
  public static final int[] X9 = {
    2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964,
    2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972,
    2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969980, 2130969981,
    2130969983, 2130969984, 2130969985,
  };

  /**
   * 16 entries. The first twelve come from the lower band, and the last four match the last four
   * of D.
   */
  public static final int[] za = {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130969266, 2130969276, 2130969992, 2130970047,
  };

  public static final int[] Na = {
    2130970042,
  };

  /**
   * Pa has exactly 72 entries, so its valid positions run from 0 to 71. That is the same span as
   * the scalars in this file, whose largest value, hc, is 71.
   */
  public static final int[] Pa = {
    16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715, 2130968716,
    2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
    2130968725, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969161,
    2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969177,
    2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969184, 2130969185, 2130969189,
    2130969296, 2130969297, 2130969298, 2130969299, 2130969306, 2130969307, 2130969308, 2130969309,
    2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969707, 2130969708, 2130969709,
    2130969733, 2130969734, 2130969735, 2130969811, 2130969819, 2130969907, 2130969908, 2130969909,
    2130969910, 2130969911, 2130969912, 2130969913, 2130969941, 2130969942, 2130969943,
  };

  public static final int[] ic = {
    16842804, 2130969169, 2130969170,
  };

  /**
   * mc has 30 entries: two lower-band values, then 28 upper-band values. These include the run
   * 2130969000 to 2130969005 that a also holds.
   */
  public static final int[] mc = {
    16842927, 16843072, 2130968733, 2130968885, 2130968886, 2130969000, 2130969001, 2130969002,
    2130969003, 2130969004, 2130969005, 2130969516, 2130969518, 2130969572, 2130969583, 2130969650,
    2130969651, 2130969719, 2130969936, 2130969938, 2130969939, 2130970082, 2130970086, 2130970087,
    2130970088, 2130970089, 2130970090, 2130970091, 2130970093, 2130970094,
  };

  /**
   * Eight entries. The final value, 2130968669, is the only one from the upper band.
   */
  public static final int[] nc = {
    16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669,
  };

  /**
   * Twelve entries, all of which also appear in Z3.
   */
  public static final int[] wc = {
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
    16843770, 16843840, 2130970123,
  };

  /**
   * Eleven entries. 16842960 is the only lower-band value.
   */
  public static final int[] xc = {
    16842960, 2130968658, 2130968993, 2130968994, 2130969142, 2130969408, 2130969638, 2130969695,
    2130969905, 2130970124, 2130970126,
  };

  /**
   * Five entries. The first, 2130968997, is also the second entry of M9.
   */
  public static final int[] yc = {
    2130968997, 2130969773, 2130969774, 2130969775, 2130969776,
  };

  /**
   * Five entries. The first, 16842752, is the smallest value in the file.
   */
  public static final int[] zc = {
    16842752, 16842970, 2130969680, 2130969683, 2130970057,
  };

  public static final int[] Ac = {
    16842964, 2130968669, 2130968670,
  };

  /**
   * The single entry 16842948 also opens W2, X2, Z2, e4 and W7.
   */
  public static final int[] Bc = {
    16842948,
  };

  /**
   * Three lower-band entries. The middle value, 16842994, also appears in g and T9.
   */
  public static final int[] Cc = {
    16842960, 16842994, 16842995,
  };

  /**
   * Because the constructor is private and the class is final, no code outside this class can
   * create an instance or subclass it. Members are therefore reached only through the class name,
   * such as ResourceIds.E.
   */
  private ResourceIds() {}
}
