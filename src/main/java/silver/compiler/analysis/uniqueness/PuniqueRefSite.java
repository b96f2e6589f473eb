/*
 * Defines a childless production that builds a UniqueRefSite node carrying four annotations: a
 * list of flow vertices, a list of strings, a grammar name and a source location. Nodes are made
 * by the constructors, by the Prodleton (reify from an AST, or constructDirect from arrays) or by
 * the Factory's invoke; the last three all use the four-argument constructor, so
 * isUniqueInvocation is false there. Attribute lookups index static Lazy tables that every
 * instance shares. With no children and no forward, the child accessors return null and
 * evalForward throws.
 */
package silver.compiler.analysis.uniqueness;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PuniqueRefSite extends NUniqueRefSite {
  

	/**
	 * Empty because the production has no children; the Prodleton's getChildTypes returns this
	 * array.
	 */
	public static final String[] childTypes = new String[]{};

	/**
	 * Local-attribute count supplied by Init; it sizes every per-local array below, so valid local
	 * keys run from 0 to num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_uniqueness_uniqueRefSite;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Both tables are sized by the nonterminal's inherited and synthesized attribute counts and
	 * are static, so every instance reads the same slots by attribute index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NUniqueRefSite.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NUniqueRefSite.num_syn_attrs];
	/**
	 * Zero-length child tables: any key passed to the child lookup methods is out of bounds and
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[][] {  };
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[][][] {  };
	public static final Lazy[][] childTransDecSites = new Lazy[][] {  };
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Inner arrays start null, so getLocalInheritedAttributes returns null for any local whose row
	 * has not been assigned.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Main constructor; all the others chain here, passing the flag and the four annotations to the
   * superclass.
   */
  public PuniqueRefSite(final NOriginInfo origin , final boolean isUniqueInvocation, final Object refFlowDeps, final Object refSet, final Object sourceGrammar, final Object sourceLocation) {
		super(isUniqueInvocation, refFlowDeps, refSet, sourceGrammar, sourceLocation);
  }

  /**
   * Same as the main constructor with isUniqueInvocation set to false.
   */
  public PuniqueRefSite(final NOriginInfo origin , final Object refFlowDeps, final Object refSet, final Object sourceGrammar, final Object sourceLocation) {
  this(origin, false, refFlowDeps, refSet, sourceGrammar, sourceLocation);
  }

  /**
   * Same as the main constructor with a null origin.
   */
  public PuniqueRefSite(final boolean isUniqueInvocation, final Object refFlowDeps, final Object refSet, final Object sourceGrammar, final Object sourceLocation) {
  this(null, isUniqueInvocation, refFlowDeps, refSet, sourceGrammar, sourceLocation);
  }

  /**
   * Shortest form, used by reify, constructDirect and the Factory; it ends up with a null origin
   * and isUniqueInvocation false.
   */
  public PuniqueRefSite(final Object refFlowDeps, final Object refSet, final Object sourceGrammar, final Object sourceLocation) {
  this(null, refFlowDeps, refSet, sourceGrammar, sourceLocation);
  }

  @Override
  public Object getChild(final int index) {
    // With no children, every index falls through to default and yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Agrees with the Prodleton's getChildCount and with reify rejecting any child ASTs.
    return 0;
  }

  

  @Override
  public Lazy getSynthesized(final int index)
  {
    // The index is a synthesized-attribute index of the nonterminal; a slot with no equation
    // stored in it reads as null.
    return this.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
  }


  @Override
  public common.Node evalUndecorate(final DecoratedNode context) {
    // There are no children to undecorate, so the node itself is the undecorated form.
    return this;
  }

  

  @Override
  public boolean hasForward() {
    // Callers are expected to test this before calling evalForward, which throws for this
    // production.
    return false;
  }

  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:analysis:uniqueness:uniqueRefSite erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    // Forward-inherited slots can still be read even though hasForward is false.
    return this.forwardInheritedAttributes[index];
  }

  

  

  

  @Override
  public Lazy getLocal(final int key)
  {
    return this.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key)
  {
    return this.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key)
  {
    return this.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:analysis:uniqueness:uniqueRefSite";
  }

  @Override
  public final TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite");
  }
  /**
   * Body is empty: this production adds no entries to the static attribute tables.
   */
  static void initProductionAttributeDefinitions() { }

  
  

  /**
   * One shared Prodleton instance, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PuniqueRefSite> prodleton = new PuniqueRefSite.Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PuniqueRefSite> {
    public Prodleton() { }

    @Override
    public PuniqueRefSite reify(final NAST origAST,
                                                    final common.ConsCell rules,
                                                    final TypeRep resultType,
                                                    final NAST[] childASTs,
                                                    final String[] annotationNames,
                                                    final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; the names are compared separately below.
      assert(annotationNames.length == annotationASTs.length);

      // These positions follow the order of expectedAnnotationNames, so annotationASTs[i] is read
      // as the i-th expected annotation.
      final int refFlowDepsIndex = 0;
      final int refSetIndex = 1;
      final int sourceGrammarIndex = 2;
      final int sourceLocationIndex = 3;

      {
        final TypeRep givenType = new common.BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite");
        // For example, a resultType of String fails to unify with UniqueRefSite and raises a
        // SilverError before any annotation is read.
        if (!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
                  " production silver:compiler:analysis:uniqueness:uniqueRefSite AST.");
      }

      if (childASTs.length != 0)
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:uniqueness:uniqueRefSite expected 0 child(ren), but got " + childASTs.length + ".");


      final String[] expectedAnnotationNames = new String[]{"silver:compiler:analysis:uniqueness:refFlowDeps", "silver:compiler:analysis:uniqueness:refSet", "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals needs the same names in the same order, so a reordered list, such as refSet
      // before refFlowDeps, is rejected even though the set of names matches.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:uniqueness:uniqueRefSite expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object refFlowDeps = null;
      Object refSet = null;
      Object sourceGrammar = null;
      Object sourceLocation = null;

      // Each annotation is reified at its declared type; a failure is wrapped with the production
      // and annotation names so the error shows which annotation failed.
      try {
        // Declared type is a list of FlowVertex, built as the list constructor applied to
        // FlowVertex.
        refFlowDeps = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), annotationASTs[refFlowDepsIndex]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:analysis:uniqueness:uniqueRefSite", "silver:compiler:analysis:uniqueness:refFlowDeps", e);
      }
      try {
        refSet = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), annotationASTs[refSetIndex]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:analysis:uniqueness:uniqueRefSite", "silver:compiler:analysis:uniqueness:refSet", e);
      }
      try {
        sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:analysis:uniqueness:uniqueRefSite", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        // Location is the last annotation, at index 3.
        sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:analysis:uniqueness:uniqueRefSite", "silver:compiler:definition:env:sourceLocation", e);
      }


    // Built through the four-argument constructor, so a reified node always has isUniqueInvocation
    // false.
    return new PuniqueRefSite(refFlowDeps, refSet, sourceGrammar, sourceLocation);
  }

    @Override
    public PuniqueRefSite constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks annos in declaration order 0 to 3; children is not read, since the
      // production has none.
      int counter = 0;
		counter = 0;
		final Object refFlowDeps = annos[counter];
		counter++;
		final Object refSet = annos[counter];
		counter++;
		final Object sourceGrammar = annos[counter];
		counter++;
		final Object sourceLocation = annos[counter];
		counter++;
      return new PuniqueRefSite(refFlowDeps, refSet, sourceGrammar, sourceLocation);
    }


    @Override
    public String getName() {
      return "silver:compiler:analysis:uniqueness:uniqueRefSite";
    }

    @Override
    public RTTIManager.Nonterminalton<NUniqueRefSite> getNonterminalton() {
      return silver.compiler.analysis.uniqueness.NUniqueRefSite.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The empty right-hand side after "::=" reflects that there are no children.
      return "top::UniqueRefSite ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
    }

    @Override
    public int getAnnoCount() {
      // The four annotations read by reify, constructDirect and the Factory.
      return 4;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PuniqueRefSite> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NUniqueRefSite> factory = new Factory();

  public static final class Factory extends NodeFactory<NUniqueRefSite> {
    public Factory() {}

    @Override
    public final NUniqueRefSite invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Index arithmetic maps positions 1 to 4 onto array slots 0 to 3: annotations[0] is
      // refFlowDeps, [1] refSet, [2] sourceGrammar, [3] sourceLocation.
      return new PuniqueRefSite(annotations[1-1], annotations[2-1], annotations[3-1], annotations[4-1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type: a function with 0 positional children and four named annotations,
      // applied in turn to a FlowVertex list, a String list, String and Location, with
      // UniqueRefSite as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"refFlowDeps", "refSet", "sourceGrammar", "sourceLocation"}), new AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:analysis:uniqueness:UniqueRefSite"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:analysis:uniqueness:uniqueRefSite";
    }
  }
}
