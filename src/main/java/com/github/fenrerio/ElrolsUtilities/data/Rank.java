/*
 * Holds one rank: its name, prefix, suffix, perms, parent ranks, weight, tree and time. The
 * constructor starts the strings and lists empty and the weight at zero. addPerm skips a perm
 * already present, and both it and removePerm return whether the perms list changed.
 */
package com.github.fenrerio.ElrolsUtilities.data;

import java.util.ArrayList;
import java.util.List;

public class Rank {
    public String name, prefix, suffix;
    public List<String> perms;
    public List<Rank> parents;
    public int weight;
    /**
     * The ranks a holder of this one moves on to, and the time it takes.
     */
    public List<String> tree;
    public int time;

    public Rank(String name) {
        this.name = name;
        this.prefix = "";
        this.suffix = "";
        this.tree = new ArrayList<>();
        this.perms = new ArrayList<>();
        this.parents = new ArrayList<>();
        this.weight = 0;
    }

    public boolean addPerm(String perm) {
        if(perms.contains(perm)) {
            return false;
        }else{
            this.perms.add(perm);
            return true;
        }
    }

    /**
     * List.remove(Object) drops only the first equal entry.
     */
    public boolean removePerm(String perm) {
        if(perms.contains(perm)) {
            this.perms.remove(perm);
            return true;
        }
        return false;
    }
}
