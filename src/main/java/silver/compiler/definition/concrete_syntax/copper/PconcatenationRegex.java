/*
 * Builds a Copper ConcatenationRegex from a Silver list of subexpressions, inside a function node
 * that has one child. The child is kept as given, and getChild_subexps forces it with
 * common.Util.demand and caches the forced value in the field. The static invoke demands the list,
 * wraps it in a ConsCellCollection, copies it into a new ArrayList and passes that list to
 * addSubexps. Any failure is rethrown as a TraceException that names this function. Factory maps a
 * one-element children array onto invoke and reports the type list of Regex to Regex.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.Lazy;

public final class PconcatenationRegex extends common.FunctionNode {
  public static final int i_subexps = 0;

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_concatenationRegex;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot is kept per child, and index 0 (i_subexps) is the only index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1};;

  /**
   * Holds either the original argument or, once the getter has run, the forced ConsCell.
   */
  private Object child_subexps;

  public PconcatenationRegex(Object c_subexps) {
    this.child_subexps = c_subexps;

  }

  /**
   * The cast requires the demanded value to be a ConsCell; anything else throws
   * ClassCastException.
   */
  public final common.ConsCell getChild_subexps() {
    common.ConsCell tmp = (common.ConsCell)common.Util.demand(child_subexps);
    child_subexps = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 is valid; any other index yields null.
    switch (index) {
    case 0: return this.getChild_subexps();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_subexps;
    default: return null;
    }
  }

  @Override
  public final common.Lazy getChildDecSite(int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int attrIndex) {
    return localInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int attrIndex) {
    return childInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int attrIndex) {
    return localTransInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int attrIndex) {
    return childTransInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[] getLocalTransDecSites(final int attrIndex) {
    return localTransDecSites[attrIndex];
  }

  @Override
  public final common.Lazy[] getChildTransDecSites(final int attrIndex) {
    return childTransDecSites[attrIndex];
  }

  @Override
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }


  @Override
  public final common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:concatenationRegex";
  }

  /**
   * new ArrayList copies the elements out of the collection view at this point, and an empty
   * Silver list produces an empty ArrayList. The method returns whatever addSubexps returns on the
   * fresh ConcatenationRegex. Throwable is caught so that errors from demanding the list surface
   * as a TraceException too.
   */
  public static java.lang.Object invoke(final common.OriginContext originCtx, final Object c_subexps) {
    try {
      return new edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ConcatenationRegex().addSubexps(new java.util.ArrayList(new common.javainterop.ConsCellCollection((common.ConsCell)common.Util.demand(c_subexps))));
    } catch (final Throwable e) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:concatenationRegex", e);
    }
  }

  public static final common.NodeFactory<java.lang.Object> factory = new Factory();

  public static final class Factory extends common.NodeFactory<java.lang.Object> {
    public Factory() {}

    @Override
    public final java.lang.Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read, so the array needs at least one entry.
      return PconcatenationRegex.invoke(originCtx, children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The parameter is a list type, built as the list constructor "[]" applied to Regex, and the
      // result type is Regex.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex"))), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:concatenationRegex";
    }
  }
}
