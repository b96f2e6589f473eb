/*
 * Represents the splitConfig setting of DocConfigSetting, which wraps one Boolean child kept
 * unevaluated until first read. The static Lazy tables hold attribute equations indexed by
 * attribute number, and all instances share them. initProductionAttributeDefinitions has to run
 * before decoration, because until then getSynthesized returns null for fileScope. Prodleton
 * rebuilds an instance from an AST after checking the result type, the child count and the
 * annotations, and Factory builds one from a plain children array. The node never forwards and
 * undecorates to itself.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsplitConfig extends NDocConfigSetting {
	/**
	 * Holds either the unevaluated child or its value; getChild_v overwrites it with the demanded
	 * result, so later reads skip evaluation.
	 */
	private Object v;
  public static final int i_v = 0;
  /**
   * One entry per child, and there is only the child v.
   */
  public static final String childTypes[] = {
    null
  };

  /**
   * Sizes every local-attribute table below; the count comes from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_splitConfig;
  public static final String occurs_local[] = new String[num_local_attrs];

  public static final Lazy forwardInheritedAttributes[] = new Lazy[num_inh_attrs];
  public static final Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];
  /**
   * The outer length of 1 matches the single child; the inner arrays are left null here.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
  public static final Lazy childTransInheritedAttributes[][][] = new Lazy[1][][];
  public static final Lazy childTransDecSites[][] = new Lazy[1][];
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
  public static final boolean localIsForward[] = new boolean[num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];
  public static final Lazy localTransInheritedAttributes[][][] = new Lazy[num_local_attrs][][];
  public static final Lazy localTransDecSites[][] = new Lazy[num_local_attrs][];


  /**
   * A single entry, -1, for the one child.
   */
  public static final int childInhContextTypeVars[] = {-1};
  public static final int localInhContextTypeVars[] = new int[num_local_attrs];

  /**
   * Each shorter constructor delegates here; when they omit them, _origin defaults to null and
   * unique to false.
   */
  public PsplitConfig(final NOriginInfo _origin, final boolean unique, final Object a_v) {
    super(unique);
		this.v = a_v;
  }
  public PsplitConfig(final NOriginInfo _origin, final Object a_v) {
    this(_origin, false, a_v);
  }
  public PsplitConfig(final boolean unique, final Object a_v) {
    this(null, unique, a_v);
  }
  public PsplitConfig(final Object a_v) {
    this(null, a_v);
  }
		/**
		 * Forces the child and caches it; a demanded value that is not a Boolean fails the cast
		 * with ClassCastException.
		 */
		public final Boolean getChild_v()  { return (Boolean)(v = Util.demand(v)); }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Index 0 forces the child; any other index yields null, not an exception.
    case 0: return getChild_v();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Unlike getChild, returns v as stored, so it may still be unevaluated.
    case 0: return v;
    default: return null;
    }
  }

  /**
   * The child has no decoration site, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }


  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  @Override
  public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  @Override
  public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

  /**
   * With no forward and only a Boolean child, the node undecorates to itself.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
		return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller ignores hasForward returning false, hence the internal error.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:splitConfig erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index){
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:splitConfig";
  }

  @Override
  public final TypeRep getType() {
    // Forces v and checks that it unifies with Boolean; any SilverException, including the
    // unification failure, is rethrown with the child name attached.
    try {
      if(!TypeRep.unify(new BaseTypeRep("Boolean" ), Reflection.getType(getChild_v()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:splitConfig'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
  }

  /**
   * Fills the shared synthesizedAttributes slot for fileScope; the other synthesized slots stay
   * null.
   */
  static void initProductionAttributeDefinitions(){

    // fileScope is always false for this setting
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] =     new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
	return false;
      }
    };

  }

	public static final RTTIManager.Prodleton<PsplitConfig> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsplitConfig> {
		@Override
		public PsplitConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are parallel arrays, so their lengths must match.
			assert annotationNames.length == annotationASTs.length;

			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
			// If the requested resultType is some other nonterminal, unification fails and reify
			// stops before touching the children.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:doc:core:splitConfig AST.");

			// Exactly one child AST is accepted; with two, the message reads "expected 1
			// child(ren), but got 2.".
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:doc:core:splitConfig expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] {  };
			// The expected list is empty, so any annotation name at all makes the arrays unequal
			// and raises the error.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:doc:core:splitConfig expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");


			Object child_v = null;
			try {
				// Reifies the lone child as a Boolean; a failure is wrapped with the production
				// name, the child name v, the count 1 and the index 0.
				child_v = Reflection.reify(rules, new BaseTypeRep("Boolean" ), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:splitConfig", "v", 1, 0, e);
			}

			return new PsplitConfig(child_v);
		}

		@Override
		public PsplitConfig constructDirect(final Object[] children, final Object[] annotations) {
			// c steps through children in declaration order; resetting it to 0 keeps the shape
			// used for annotations, of which this production has none.
			int c = 0;
			Object child_v = children[c++];
			c = 0;
			return new PsplitConfig(child_v);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:splitConfig";
		}

		@Override
		public RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
			return NDocConfigSetting.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::DocConfigSetting ::= v::Boolean ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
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
	public RTTIManager.Prodleton<PsplitConfig> getProdleton() { return prodleton; }

	public static final NodeFactory<NDocConfigSetting> factory = new Factory();
	public static final class Factory extends NodeFactory<NDocConfigSetting> {
		@Override
		public final NDocConfigSetting invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses only children[0]; originCtx and annotations are not read.
			return new PsplitConfig(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function with no named parameters, from Boolean to
			// DocConfigSetting.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("Boolean" )), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
		}

		@Override
		public final String toString() { return "silver:compiler:extension:doc:core:splitConfig"; }
	}

}
