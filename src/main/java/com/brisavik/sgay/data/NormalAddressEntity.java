/*
 * Maps one city-list answer onto 22 letter-keyed lists of Bean, each Bean holding a name and its
 * area code. Every field, getter and setter stands for one letter key. Reading all cities means
 * calling the getters from A to Z one after another, since the class offers no map or iteration
 * over the letters. It does not sort, merge or check the cities inside each list.
 */
package com.brisavik.sgay.data;

import java.util.List;

/**
 * Cities grouped by the initial letter of their pinyin (area/page/city/initial). Each letter is a
 * JSON key of its own; letters that start no city name (I, O, U, V) are absent.
 */
public class NormalAddressEntity {

    /**
     * Field names equal the letter keys of the answer; a letter the answer lacks leaves its field
     * at the default null, not an empty list.
     */
    private List<Bean> A;
    private List<Bean> B;
    private List<Bean> C;
    private List<Bean> D;
    private List<Bean> E;
    private List<Bean> F;
    private List<Bean> G;
    private List<Bean> H;
    private List<Bean> J;
    private List<Bean> K;
    private List<Bean> L;
    private List<Bean> M;
    private List<Bean> N;
    private List<Bean> P;
    private List<Bean> Q;
    private List<Bean> R;
    private List<Bean> S;
    private List<Bean> T;
    private List<Bean> W;
    private List<Bean> X;
    private List<Bean> Y;
    private List<Bean> Z;

    /**
     * Returns the stored list itself, so callers check for null before iterating.
     */
    public List<Bean> getA() {
        return A;
    }

    /**
     * Stores the given reference without copying, so later changes to that list show through
     * getA().
     */
    public void setA(List<Bean> A) {
        this.A = A;
    }

    public List<Bean> getB() {
        return B;
    }

    public void setB(List<Bean> B) {
        this.B = B;
    }

    public List<Bean> getC() {
        return C;
    }

    public void setC(List<Bean> C) {
        this.C = C;
    }

    public List<Bean> getD() {
        return D;
    }

    public void setD(List<Bean> D) {
        this.D = D;
    }

    public List<Bean> getE() {
        return E;
    }

    public void setE(List<Bean> E) {
        this.E = E;
    }

    public List<Bean> getF() {
        return F;
    }

    public void setF(List<Bean> F) {
        this.F = F;
    }

    public List<Bean> getG() {
        return G;
    }

    public void setG(List<Bean> G) {
        this.G = G;
    }

    public List<Bean> getH() {
        return H;
    }

    public void setH(List<Bean> H) {
        this.H = H;
    }

    /**
     * There is no I: the getters go from H straight to J, as the fields do.
     */
    public List<Bean> getJ() {
        return J;
    }

    public void setJ(List<Bean> J) {
        this.J = J;
    }

    public List<Bean> getK() {
        return K;
    }

    public void setK(List<Bean> K) {
        this.K = K;
    }

    public List<Bean> getL() {
        return L;
    }

    public void setL(List<Bean> L) {
        this.L = L;
    }

    public List<Bean> getM() {
        return M;
    }

    public void setM(List<Bean> M) {
        this.M = M;
    }

    public List<Bean> getN() {
        return N;
    }

    public void setN(List<Bean> N) {
        this.N = N;
    }

    /**
     * There is no O between N and P.
     */
    public List<Bean> getP() {
        return P;
    }

    public void setP(List<Bean> P) {
        this.P = P;
    }

    public List<Bean> getQ() {
        return Q;
    }

    public void setQ(List<Bean> Q) {
        this.Q = Q;
    }

    public List<Bean> getR() {
        return R;
    }

    public void setR(List<Bean> R) {
        this.R = R;
    }

    public List<Bean> getS() {
        return S;
    }

    public void setS(List<Bean> S) {
        this.S = S;
    }

    public List<Bean> getT() {
        return T;
    }

    public void setT(List<Bean> T) {
        this.T = T;
    }

    /**
     * U and V are skipped between T and W.
     */
    public List<Bean> getW() {
        return W;
    }

    public void setW(List<Bean> W) {
        this.W = W;
    }

    public List<Bean> getX() {
        return X;
    }

    public void setX(List<Bean> X) {
        this.X = X;
    }

    public List<Bean> getY() {
        return Y;
    }

    public void setY(List<Bean> Y) {
        this.Y = Y;
    }

    /**
     * Last letter; a city under any letter outside these 22 has no field to land in.
     */
    public List<Bean> getZ() {
        return Z;
    }

    public void setZ(List<Bean> Z) {
        this.Z = Z;
    }

    /**
     * One city: its name and its national (GB) area code.
     */
    public static class Bean {

        private String name;
        /**
         * Kept as text, so codes are compared with equals, not ==.
         */
        private String gbCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGbCode() {
            return gbCode;
        }

        public void setGbCode(String gbCode) {
            this.gbCode = gbCode;
        }
    }
}
